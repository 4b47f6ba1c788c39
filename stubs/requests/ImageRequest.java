// Stands in for Glide's Request (com.bumptech.glide.request) under the name the written-out
// ViewTarget (app/image) keeps in its view's tag.
package requests;

public interface ImageRequest {
}
