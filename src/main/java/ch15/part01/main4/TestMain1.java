package ch15.part01.main4;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// 예)하위 폴더 리스트 가져오기
public class TestMain1 {

	public static void main(String[] args) {
		// Collects the root, its entries and the files one level down; deeper folders are not
		// read.
		File topDir = new File("d://FileTest2");
		List<File> list = new ArrayList<>();
		list.add(topDir); // root 디렉토리
		
		// listFiles() returns null for a missing or unreadable folder, whose entries are then skipped.
		File[] files = topDir.listFiles();
		for (File f : files != null ? files : new File[0]) {
			if (!f.isFile()) {
				list.add(f);
				File[] subs = f.listFiles();
				for (File sub : subs != null ? subs : new File[0]) {
					if (sub.isFile()) list.add(sub);
				}
			} else {
				list.add(f);
			}
		}
		for (File f : list) {
			System.out.println(f.getPath());
		}
	}
}
