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
		
		for (File f : topDir.listFiles()) {
			if (!f.isFile()) {
				list.add(f);
				for (File sub : f.listFiles()) {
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
