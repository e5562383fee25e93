package melreria

import melreria.a_2
import melreria.b_2
import melreria.d_2
import melreria.g_2
import n1.c_2
import n1.h0_2
import n1.m0_2
import n1.o_2
import n1.q_2
import n1.t_2

/**
 * Awaits events on the main pass until the primary button is pressed and every
 * change is of the expected pointer type and has just gone down.
 */
private suspend fun waitForAlerts(source: c_2): o_2 {
    // The main pass is awaited for each response, so a rejected response is dropped and the next
    // one is read.
    var response = source.E(q_2.Main)

    while (true) {
        val valid =
            t_2.b(response.b()) && response.c().all {
                m0_2.g(it.l(), m0_2.a.b()) && n1.p_2.a(it)
            }

        if (valid) return response

        response = source.E(q_2.Main)
    }
}

/**
 * Runs gesture loops on [flow]. Every press is counted; when [g_2.a] holds for the event the
 * observer's extend callbacks are used, otherwise a mode picked from the click count is passed on.
 */
suspend fun observeAlerts(flow: h0_2, filter: b_2) {
    u.p_2.d(flow) { source ->
        val telemetry = a_2(source.viewConfiguration)

        while (true) {
            val response = waitForAlerts(source)
            // This is recorded before the branch below, so every press is counted, including ones
            // that take the extend path.
            telemetry.d(response)
            val item = response.c()[0]

            if (g_2.a(response)) {
                if (!filter.d(item.f())) continue
                item.a()
                u.i_2.e(source, item.e()) { current ->
                    if (filter.b(current.f())) {
                        current.a()
                    }
                }
                continue
            }

            // Counts 1 and 2 each pick their own mode, and any other count, including higher ones,
            // takes the third.
            val firewall = when (telemetry.a()) {
                1 -> d_2.a.b()
                2 -> d_2.a.d()
                else -> d_2.a.c()
            }

            // If the filter rejects the start, the press is skipped and the loop waits for the
            // next one.
            if (!filter.c(item.f(), firewall)) continue
            item.a()
            u.i_2.e(source, item.e()) { current ->
                if (filter.a(current.f(), firewall)) {
                    current.a()
                }
            }
        }
    }
}
