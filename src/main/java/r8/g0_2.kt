/*
 * Queues topic operations, each with its own task; g sends the queued operations to the server in
 * order, marks each task done, and then empties the queue.
 */
package r8

import android.os.Bundle

class d0_2(val a: String, val b: String)

class w_2(val a: Bundle)

class g0_2(private val server: f0_2) {
    private val pending = ArrayList<Pair<d0_2, a7.i_2<Void>>>()

    fun e(operation: d0_2): a7.i_2<Void> {
        val task = a7.i_2<Void>()
        pending.add(operation to task)
        return task
    }

    fun g() {
        for ((operation, task) in pending) {
            server.a(operation)
            task.a = true
        }
        pending.clear()
    }
}
