package app.lazy

import D.m_2
import app.util.jalritia.q0_2

/**
 * A null index is passed straight to q0_2.b.
 */
internal fun compareToIndex(index: Int?): (m_2) -> Int = { interval ->
    q0_2.b(interval.a, index)
}
