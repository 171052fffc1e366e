/*
 * Builds photo-picker intents: c_2.a makes an ACTION_PICK_IMAGES intent typed from the request's
 * c_3, and b_2 calls it first and then adds a cap on how many images may be picked.
 */
package f

import android.content.Context
import android.content.Intent
import android.provider.MediaStore

open class c_2 {
    class c_3(val b: String) {
        companion object {
            val a = c_3("image/*")
        }
    }

    open fun a(context: Context, request: e.g): Intent =
        Intent(MediaStore.ACTION_PICK_IMAGES).setType(request.a?.b)
}

class b_2(private val limit: Int) : c_2() {
    override fun a(context: Context, request: e.g): Intent =
        super.a(context, request).putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, limit)
}
