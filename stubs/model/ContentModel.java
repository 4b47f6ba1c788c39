// Stand-in for Lottie's ContentModel in its later three-argument form (drawable, composition,
// layer) that animation2/ShapeContent implements; Lottie 3.7's own takes no composition.
package model;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.layer.BaseLayer;

public interface ContentModel {
    Content createContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer);
}
