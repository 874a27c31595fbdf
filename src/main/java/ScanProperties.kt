import java.io.File

fun main() {
    val projectRoot = File(".")
    val propertiesToFind = listOf("appPackagePrefix", "appPackageName")
    scanDirectory(propertiesToFind, projectRoot, projectRoot)
}

private fun scanDirectory(propertiesToFind: List<String>, projectRoot: File, dir: File) {
    // listFiles returns null when the directory can't be read, so that directory is silently
    // skipped.
    dir.listFiles()?.forEach { f ->
        when {
            f.isDirectory -> scanDirectory(
                propertiesToFind,
                projectRoot,
                f,
            )

            // File.extension only holds the part after the last dot, so match on the name suffix
            listOf("gradle.kts", "kt").any { f.name.endsWith(".$it") } -> scanFile(
                propertiesToFind,
                projectRoot,
                f,
            )
        }
    }
}

private fun scanFile(propertiesToFind: List<String>, projectRoot: File, file: File) {
    file.useLines { lines ->
        lines.withIndex().forEach { (i, line) ->
            if (propertiesToFind.any { it in line }) {
                // Line numbers are 1-based, and a line holding several searched names is
                // printed once.
                println("${file.relativeTo(projectRoot)}:${i + 1}: $line")
            }
        }
    }
}
