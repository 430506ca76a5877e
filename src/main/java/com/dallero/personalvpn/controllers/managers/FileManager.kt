/*
 * Manages files under the app's private files directory: a temp folder created on demand, paths
 * inside it, zip extraction and cleanup. Instances come from the companion, a SingletonHolder
 * built from the private constructor with a Context. tempDirectory is rebuilt on every read and
 * created if missing, so getTempFile and getScrambleSuitTempFile resolve against it, while
 * clearTempDirectory removes it. extractZipFile unpacks an archive entry by entry and reports the
 * outcome as a Boolean.
 */
package com.dallero.personalvpn.controllers.managers

import android.content.Context
import com.dallero.personalvpn.singleton.holder.SingletonHolder
import java.io.File
import java.util.zip.ZipFile
import org.apache.commons.io.FileUtils
import timber.log.Timber

class FileManager private constructor(private val context: Context) {

	/**
	 * Each read builds the path from the files directory and calls mkdirs when the folder is
	 * absent; the result of mkdirs is not checked.
	 */
	val tempDirectory: File
		get() {
			val tempDirectoryPath = applicationFilesDirectoryPath + "/temp"
			val tempDirectory = File(tempDirectoryPath)
			if (!tempDirectory.exists()) {
				tempDirectory.mkdirs()
			}

			return tempDirectory
		}

	val applicationFilesDirectoryPath: String
			get() = context.filesDir.path

	companion object: SingletonHolder<FileManager, Context>(::FileManager)

	fun readBytesFromFile(file: File): ByteArray {
		return file.readBytes()
	}

	fun getTempFile(fileName: String): File {
		return File("${tempDirectory.path}/$fileName")
	}

	/**
	 * Only the temp folder itself is created here; the scandata subfolder is not.
	 */
	fun getScrambleSuitTempFile(fileName: String): File {
		return File("${tempDirectory.path}/scandata/$fileName")
	}

	/**
	 * Returns true only when every entry was handled; any exception, including the
	 * SecurityException for an escaping entry, is logged and turned into false, and entries
	 * written before it stay on disk.
	 */
	fun extractZipFile(zipFilePath: String, extractFilePath: String): Boolean {
		try {
			val zipFile = ZipFile(zipFilePath)

			Timber.d("Zip file path: $zipFilePath")

			val extractDir = File(extractFilePath)
			Timber.d("Extract directory exists: ${extractDir.exists()}")

			if (!extractDir.exists()) {
				Timber.d("Directory does not exists. Creating directory.")
				extractDir.mkdirs()
				Timber.d("Directory created.")
			}

			zipFile.use { zip ->
				zip.entries().asSequence().forEach { entry ->

					zip.getInputStream(entry).use { input ->

						Timber.d("Entry name: ${entry.name}")

						// Example: with extractFilePath "/data/x/out", an entry "../a"
						// canonicalises to "/data/x/a" and is rejected; the appended separator
						// also rejects "/data/x/outside".
						val fileToExtract = File("$extractFilePath/${entry.name}")

						// Reject entries that would resolve outside the extract directory
						if (!fileToExtract.canonicalPath.startsWith(extractDir.canonicalPath + File.separator)) {
							throw SecurityException("Entry is outside of the extract directory: ${entry.name}")
						}

						// An already existing file is not recreated here, but its content is still
						// replaced by the copy below, since outputStream truncates.
						if (!fileToExtract.exists()) {
							Timber.d("Entry '${entry.name}' does not exist.")
							if (entry.isDirectory) {
								fileToExtract.mkdirs()
							} else {
								fileToExtract.parentFile?.mkdirs()
								fileToExtract.createNewFile()
							}
							Timber.d("Entry '${entry.name}' created.")
						} else {
							Timber.d("Entry '${entry.name}' exists.")
						}

						Timber.d("Entry ${entry.name} exists: ${fileToExtract.exists()}")

						if (!entry.isDirectory) {
							fileToExtract.outputStream().use { output ->
								input.copyTo(output)
							}
						}
					}
				}
			}

			Timber.d("File extraction completed.")

			return true

		} catch (e: Exception) {
			Timber.d("Could not extract file. Exception: ${e.message}")
			return false
		}
	}

	/**
	 * Reading tempDirectory first recreates the folder if absent, then deleteQuietly removes it
	 * with all contents and swallows errors.
	 */
	fun clearTempDirectory() {
		Timber.d("Clearing temp directory. Deleting temporary data.")
		FileUtils.deleteQuietly(tempDirectory)
		Timber.d("Temp directory cleared.")
	}

	/**
	 * Creates the path as a directory when missing and throws IllegalArgumentException when a
	 * non-directory already occupies it.
	 */
	private fun checkDir(path: File) {
		if (!path.exists()) {
			path.mkdirs()
		} else if (!path.isDirectory) {
			throw IllegalArgumentException("Path is not directory")
		}
	}
}
