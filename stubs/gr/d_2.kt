// Shrunk names of skydoves Landscapist's Glide image states (GlideImageState) as the app's image slots take them:
// b_2 = Loading, a_2 = Failure, d_3 = Success (a = the loaded drawable). gr.c_2 fills them from Landscapist's states.
package gr

import android.graphics.drawable.Drawable

sealed class d_2 {
    object b_2 : d_2()

    class a_2(val errorDrawable: Drawable?, val reason: Throwable?) : d_2()

    class d_3(private val drawable: Drawable?) : d_2() {
        fun a(): Drawable? = drawable
    }
}
