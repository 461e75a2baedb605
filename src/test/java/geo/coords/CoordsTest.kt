package geo.coords

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** coordinate maths. */
class CoordsTest {

    @Test
    fun localOffsetRoundTripsNearTheOrigin() {
        val local = DoubleArray(2)
        MathUtils.toLocalOffset(39.9100, 116.4100, 39.9000, 116.4000, local)
        // about 1.11 km north and 0.85 km east of the origin
        assertEquals(1400.0, Math.hypot(local[0], local[1]), 15.0)
        val back = DoubleArray(2)
        MathUtils.fromLocalOffset(local[0], local[1], 39.9000, 116.4000, back)
        assertArrayEquals(doubleArrayOf(39.9100, 116.4100), back, 1e-6)
    }

    @Test
    fun chinaOffsetAppliesOnlyInsideChina() {
        assertFalse(CoordTransform.isOutOfChina(39.908, 116.397))
        assertTrue(CoordTransform.isOutOfChina(48.8566, 2.3522))
        val d = CoordTransform.delta(39.908, 116.397)
        assertTrue(Math.abs(d[0]) in 1e-4..1e-2 && Math.abs(d[1]) in 1e-4..1e-2)
    }
}
