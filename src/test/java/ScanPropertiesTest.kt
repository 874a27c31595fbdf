/*
 * Runs the ScanPropertiesKt entry point in a child JVM, working in a temporary directory of sample
 * files, and compares its sorted output with the expected matches.
 */
import java.io.File
import kotlin.io.path.createTempDirectory
import kotlin.test.Test
import kotlin.test.assertEquals

class ScanPropertiesTest {
    @Test
    fun printsEachMatchingLineOnceFromKtAndGradleKtsFiles() {
        val dir = createTempDirectory().toFile()
        File(dir, "Main.kt").writeText("val x = 1\nval appPackageName = \"\$appPackagePrefix.app\"\n")
        File(dir, "sub").mkdir()
        File(dir, "sub/build.gradle.kts").writeText("\n\nappPackagePrefix = \"a\"\n")
        // Plain .gradle files must not appear in the output.
        File(dir, "build.gradle").writeText("appPackageName = \"b\"\n")
        val java = File(System.getProperty("java.home"), "bin/java").path
        val process = ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "ScanPropertiesKt")
            .directory(dir)
            .start()
        // Sorting removes dependence on file visit order.
        val output = process.inputStream.bufferedReader().readLines().sorted()
        assertEquals(0, process.waitFor())
        assertEquals(
            listOf(
                "Main.kt:2: val appPackageName = \"\$appPackagePrefix.app\"",
                "sub/build.gradle.kts:3: appPackagePrefix = \"a\"",
            ),
            output,
        )
    }
}
