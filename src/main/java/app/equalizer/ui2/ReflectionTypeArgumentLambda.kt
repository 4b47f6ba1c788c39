/*
 * Runs one deferred action chosen by kind. Kind 0 builds an intent carrying one list entry as
 * JSON. Kinds 1 and 2 send a PlaylistEvent to a fragment's view model and record the row index.
 * Every other kind resolves one type argument of a Java reflection type. subject, source and index
 * hold different things for each kind, so each branch casts them itself, and a mismatched object
 * throws ClassCastException.
 */
package app.equalizer.ui2

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import arrays.ArrayHelpers
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.ui.activity.DetailWidgetActivity
import com.bumptech.glide.e_2
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import core.LazyValue
import events.PlaylistEvent
import kotlin.jvm.internal.Lambda as LambdaBase
import kotlin.jvm.internal.Ref.ObjectRef as ValueRef
import com.google.gson.Gson as JsonMapper
import reflection.TypeInfo
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.Unit

class ReflectionTypeArgumentLambda : LambdaBase<Any?>, Function0<Any?> {
    val kind: Int
    val subject: Any
    val index: Int
    val source: Any

    constructor(subject: TypeInfo, index: Int, source: LazyValue) : super(0) {
        this.kind = 3
        this.subject = subject
        this.index = index
        this.source = source
    }

    /**
     * Unlike the first constructor, source comes before index here, and the caller chooses kind.
     */
    constructor(subject: Any, source: Any, index: Int, kind: Int) : super(0) {
        this.kind = kind
        this.subject = subject
        this.source = source
        this.index = index
    }

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val mapper = JsonMapper()
            val activity = subject as FragmentActivity
            val intent = Intent(activity, DetailWidgetActivity::class.java)
            intent.putExtra(
                "ACTION_CLICK_WIDGET",
                mapper.toJson(((source as ValueRef<*>).element as List<*>)[index])
            )
            e_2.A(activity, intent)
            Unit
        }

        1 -> (subject as ScreenFragment).run {
            getScreenViewModel().onEvent(
                PlaylistEvent(source as Playlist)
            )

            selectedIndex = index
            Unit
        }

        2 -> (subject as PlaylistFragment).run {
            getPlaylistViewModel().onEvent(
                PlaylistEvent(source as Playlist)
            )

            selectedIndex = index
            Unit
        }

        else -> {

            val typeInfo = subject as TypeInfo
            val type = typeInfo.getJavaType()
            if (type is Class<*>) {
                // A plain class has no type arguments, so an array class yields its component type
                // (String[] gives String) and any other class yields Object.
                if (type.isArray) type.componentType
                else Any::class.java
            } else if (type is GenericArrayType) {
                if (index != 0) throw KotlinReflectionInternalError(
                    "Array type has been queried for a non-0th argument: $typeInfo"
                )
                type.genericComponentType
            } else {
                if (type !is ParameterizedType) throw KotlinReflectionInternalError(
                    "Non-generic type has been queried for arguments: $typeInfo"
                )
                var argument = ((source as LazyValue).value as List<*>)[index] as Type
                if (argument is WildcardType) {
                    // A wildcard is replaced by its lower bound when firstOrNull finds one,
                    // otherwise by its first upper bound: ? super Integer gives Integer, and ?
                    // extends Number gives Number.
                    argument = ArrayHelpers.firstOrNull(argument.lowerBounds) as Type?
                        ?: ArrayHelpers.first(argument.upperBounds) as Type
                }

                argument
            }
        }
    }
}
