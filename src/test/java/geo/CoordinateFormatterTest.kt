/*
 * Checks the coordinate formatting. The sign of each value picks the hemisphere word, the number
 * is printed as an absolute value with six decimals and a degree sign, and 0 counts as north and
 * east.
 */
package geo

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoordinateFormatterTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun hemisphereWordCarriesTheSignAndTheNumberHasSixDecimals() {
        // 120.15507 is padded to 120.155070, and the minus signs in the second case become 南纬 and
        // 西经.
        assertEquals("北纬 30.274084° 东经 120.155070°", CoordinateFormatter.format(context, 30.274084, 120.15507))
        assertEquals("南纬 33.868800° 西经 151.209300°", CoordinateFormatter.format(context, -33.8688, -151.2093))
        assertEquals("北纬 0.000000° 东经 0.000000°", CoordinateFormatter.format(context, 0.0, 0.0))
    }
}
