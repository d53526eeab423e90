/*
 * Checks that ViewIds holds the same values as R.id for the names the two share.
 */
package f.a.a.a

import com.playmusic.download.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewIdsTest {
    @Test
    fun copiesTheAppsIds() {
        assertEquals(R.id.acceptButton, ViewIds.acceptButton)
        assertEquals(R.id.action_bar, ViewIds.action_bar)
        assertEquals(R.id.wrap_content, ViewIds.wrap_content)
        // Two different names must not collapse to one value.
        assertNotEquals(ViewIds.acceptButton, ViewIds.acceptTextView)
    }
}
