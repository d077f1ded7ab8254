/*
 * Runs the command-line file demos, then checks their printed lines and the folders and files they
 * leave under the relative d: folder.
 */
package ch15.part01;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import testsupport.Fx;

/** Runs in Surefire's working folder under target/, where the demos' relative d: folders land. */
class FileDemoTest {

	@BeforeEach
	void clean() throws IOException {
		// "d:" is a relative path here, and it is wiped before each test so that every demo starts
		// from nothing.
		Path d = Path.of("d:");
		if (Files.exists(d)) {
			try (Stream<Path> all = Files.walk(d)) {
				// Reverse order puts each child ahead of its parent, so every folder is already
				// empty when it is deleted.
				all.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
		}
	}

	@Test
	void main3CreatesRenamesAndDeletes() throws Exception {
		String out = Fx.stdout(() -> {
			ch15.part01.main3.TestMain.main(new String[0]);
			return null;
		});
		String[] lines = out.split("\\R");
		assertEquals("1. 폴더생성 – 존재 여부 true", lines[0]);
		assertEquals("2. 파일생성 – 존재 여부 true", lines[1]);
		assertEquals("3. 폴더변경 – 존재 여부 true", lines[2]);
		assertEquals("\t기존폴더 존재 여부 false", lines[3]);
		assertEquals("4. 파일변경 – 존재 여부 true", lines[4]);
		assertTrue(lines[8].startsWith("7. 임시파일생성 - 파일명 "));
		// After the run, the demo has removed the file and both renamed folders.
		assertFalse(new File("d:/FileTest2/test01.txt").exists());
		assertFalse(new File("d:/FileTest2/dir2").exists());
		assertFalse(new File("d:/FileTest/dir1").exists());
	}

	@Test
	void main4ListsFolderAndFilesOneLevelDown() throws Exception {
		String missing = Fx.stdout(() -> {
			ch15.part01.main4.TestMain1.main(new String[0]);
			return null;
		});
		// With the folder missing, only the folder's path is printed.
		assertEquals("d:/FileTest2" + System.lineSeparator(), missing);
		// Builds one file and one subfolder holding a file, so the listing has to go one level
		// down.
		new File("d:/FileTest2/dir2").mkdirs();
		new File("d:/FileTest2/dir2/inner.txt").createNewFile();
		new File("d:/FileTest2/test01.txt").createNewFile();
		String out = Fx.stdout(() -> {
			ch15.part01.main4.TestMain1.main(new String[0]);
			return null;
		});
		String[] lines = out.split("\\R");
		assertEquals("d:/FileTest2", lines[0]);
		assertTrue(out.contains("d:/FileTest2/test01.txt"));
		// The subfolder's path ends its line, with nothing after the name.
		assertTrue(out.contains("d:/FileTest2/dir2" + System.lineSeparator()));
		assertTrue(out.contains("d:/FileTest2/dir2/inner.txt"));
	}
}
