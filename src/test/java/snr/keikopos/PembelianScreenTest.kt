/*
 * Drives the composed App through Compose UI tests: typing codes into the Kode barang field and
 * working the item modal. Every helper finds nodes by visible text or content description, so
 * changing a label or the number format breaks these tests.
 */
package snr.keikopos

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Before
import org.junit.Rule
import org.junit.Test

class PembelianScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Before
    fun buka() = rule.setContent { App() }

    // Mengetik kode di kolom kode barang, Enter, lalu menunggu modal item.
    private fun masukkan(kode: String) {
        rule.onNodeWithText("Kode barang").performTextInput(kode)
        rule.onNodeWithText("Kode barang").performImeAction()
        // The modal is only known to be open once a Simpan node appears.
        rule.waitUntil { ada("Simpan") }
    }

    /**
     * fetchSemanticsNodes returns an empty list instead of failing, so this works as a yes-or-no
     * check.
     */
    private fun ada(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * onNodeWithText requires exactly one match, so the click fails if the substring matches zero
     * nodes or several.
     */
    private fun klik(text: String) = rule.onNodeWithText(text, substring = true).performClick()

    private fun isi(label: String, text: String) = rule.onNodeWithText(label).performTextReplacement(text)

    @Test
    fun layarPembelianTerbuka() {
        rule.onNodeWithText("Pembelian").assertExists()
        rule.onNodeWithText("Kode barang").assertExists()
    }

    @Test
    fun tambahEditHapusBaris() {
        masukkan("BRG001")
        // The DUS unit chip shows its formatted price. Quantity 2 then gives 2 × 112.000 =
        // 224.000.
        klik("DUS 112.000")
        isi("Qty", "2")
        klik("Simpan")
        rule.onNodeWithText("2 x 112.000").assertExists()
        rule.onNodeWithText("224.000").assertExists()

        rule.onNodeWithContentDescription("Edit").performClick()
        rule.waitUntil { ada("Simpan") }
        // Editing the quantity to 3 gives 3 × 112.000 = 336.000.
        isi("Qty", "3")
        klik("Simpan")
        rule.onNodeWithText("336.000").assertExists()

        rule.onNodeWithContentDescription("Hapus").performClick()
        rule.onNodeWithText("336.000").assertDoesNotExist()

        // XYZ9 is not in the master, so the saved row is flagged and offers Daftarkan Barang.
        masukkan("XYZ9")
        klik("Simpan")
        rule.onNodeWithContentDescription("Daftarkan Barang").assertExists()
    }

    @Test
    fun updateHargaLaluDaftarkan() {
        masukkan("BRG001")
        klik("PCS 3.000")
        // With PCS at isi 1, a price of 3500 becomes hpp 3500, which Update Harga writes to the
        // master.
        isi("Harga", "3500")
        klik("Simpan")
        rule.onNodeWithContentDescription("Update Harga").performClick()
        masukkan("BRG001")
        // Reopening BRG001 shows the master's new PCS price.
        rule.onNodeWithText("PCS 3.500").assertExists()
        klik("Hapus")

        masukkan("XYZ9")
        klik("Simpan")
        rule.onNodeWithContentDescription("Daftarkan Barang").performClick()
        // Registering clears the flag, so the button disappears.
        rule.onNodeWithContentDescription("Daftarkan Barang").assertDoesNotExist()
        masukkan("QQQ1")
        klik("Simpan")
        rule.onNodeWithContentDescription("Tambah Barang Master").performClick()
        // Tambah Barang Master also clears the only flagged row.
        rule.onNodeWithContentDescription("Daftarkan Barang").assertDoesNotExist()
        // Kode yang sudah terdaftar tidak lagi ditandai.
        masukkan("XYZ9")
        klik("Simpan")
        rule.onNodeWithContentDescription("Daftarkan Barang").assertDoesNotExist()
    }
}
