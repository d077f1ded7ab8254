/*
 * Runs TestMain while capturing standard output, then checks that all three threads printed their
 * five lines and that their output interleaved.
 */
package ch14.part01.main2.sub1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import testsupport.Fx;

class TestMainTest {

	@Test
	void threadsInterleaveWithMain() throws Exception {
		// System.out is global, so lines printed by the threads that main started are captured as
		// well, for as long as the sleep lasts.
		String out = Fx.stdout(() -> {
			TestMain.main(new String[0]);
			// thread1 sleeps 1000 ms after each of its five lines
			Thread.sleep(5_500);
			return null;
		});
		List<String> lines = Arrays.asList(out.split("\\R"));
		// 17 lines are the 15 thread lines plus the two main lines.
		assertEquals(17, lines.size());
		assertEquals("메인함수 실행", lines.get(0));
		assertTrue(lines.contains("메인함수 종료"));
		for (String name : new String[] { "thread1", "thread2", "thread3" }) {
			for (int i = 1; i <= 5; i++) {
				assertTrue(lines.contains(name + " " + i), name + " " + i);
			}
		}
		// the faster threads finish while the slowest is still running
		assertTrue(lines.indexOf("thread3 5") < lines.indexOf("thread1 3"));
	}
}
