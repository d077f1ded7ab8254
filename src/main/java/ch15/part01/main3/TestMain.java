/*
 * Walks through java.io.File operations in a fixed order, printing whether each path exists after
 * each step. It creates a folder and a nested file, renames the folder, moves the file up a level,
 * deletes the emptied folder and then the file, and creates a temp file. Each step relies on the
 * paths left by the step before.
 */
package ch15.part01.main3;

import java.io.File;
import java.io.IOException;

public class TestMain {

	public static void main(String[] args) {
		// 폴더생성
		File dir1 = new File("d://FileTest/dir1");
		if (!dir1.exists())
			dir1.mkdirs();
		System.out.println("1. 폴더생성 – 존재 여부 " + dir1.exists());

		// 하위폴더에 사용 예) 파일
		File file1 = new File("d://FileTest/dir1/dir2/test01.txt");
		if (!file1.exists()) {
			// The parent is dir1/dir2, and it is created first because createNewFile throws
			// IOException when the parent folder is missing.
			File dir = file1.getAbsoluteFile().getParentFile();
			if (!dir.exists())
				dir.mkdirs();
			try {
				file1.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		System.out.println("2. 파일생성 – 존재 여부 " + file1.exists());

		// 폴더변경
		File dir2 = new File("d://FileTest2");
		// After the rename, test01.txt lives under FileTest2/dir2, so the later steps use the new
		// paths.
		dir1.renameTo(dir2);
		System.out.println("3. 폴더변경 – 존재 여부 " + dir2.exists());
		System.out.println("	기존폴더 존재 여부 " + dir1.exists());

		// 파일변경
		File file2 = new File("d://FileTest2/dir2/test01.txt");
		File file3 = new File("d://FileTest2/test01.txt");
		file2.renameTo(file3);
		System.out.println("4. 파일변경 – 존재 여부 " + file3.exists());
		System.out.println("	 기존파일 존재 여부 " + file2.exists());

		// 폴더삭제
		File dir4 = new File("d://FileTest2/dir2");
		// delete removes only an empty folder, so this succeeds only because step 4 moved the file
		// out.
		dir4.delete();
		System.out.println("5. 폴더삭제 – 존재 여부 " + dir4.exists());

		// 파일삭제
		File file5 = new File("d://FileTest2/test01.txt");
		file5.delete();
		System.out.println("6. 파일삭제 – 존재 여부 " + file5.exists());

		// 임시파일
		File tmpFile = null;
		try {
			tmpFile = File.createTempFile("tmp_", ".temp", new File("d://FileTest2"));
			// The temp file is removed when the JVM ends normally.
			tmpFile.deleteOnExit();
			System.out.println("7. 임시파일생성 - 파일명 " + tmpFile.getAbsolutePath());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
