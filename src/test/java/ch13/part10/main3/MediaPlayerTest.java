/*
 * Drives the two media player demos: sub2 plays, stops and sets the volume on a real video, and
 * sub3 warns on every button when no file has been chosen.
 */
package ch13.part10.main3;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.Slider;
import javafx.scene.media.MediaPlayer;
import javafx.scene.media.MediaView;
import testsupport.Fx;

class MediaPlayerTest {

	@AfterEach
	void close() throws Exception {
		Fx.closeAll();
	}

	/**
	 * Finds a button by its label and fails with that label when no button matches.
	 */
	private static Button button(Parent root, String text) {
		for (Node n : root.lookupAll(".button")) {
			if (text.equals(((Button) n).getText())) {
				return (Button) n;
			}
		}
		throw new AssertionError(text);
	}

	@Test
	void sub2PlaysStopsAndSetsVolume() throws Exception {
		// Copies the bundled test.mp4 to this fixed path before sub2 starts, unless a file is
		// already there.
		Path video = Path.of("/d:/test.mp4");
		if (!Files.exists(video)) {
			Files.createDirectories(video.getParent());
			try (InputStream in = getClass().getResourceAsStream("/test.mp4")) {
				Files.copy(in, video);
			}
		}
		Parent root = Fx.start(new ch13.part10.main3.sub2.MainView());
		ProgressBar bar = (ProgressBar) root.lookup(".progress-bar");
		Slider slider = (Slider) root.lookup(".slider");
		MediaPlayer player = ((MediaView) root.lookup(".media-view")).getMediaPlayer();

		Fx.run(() -> button(root, "재생").fire());
		// Playback advances on its own, so the check polls for up to 10 seconds until the bar
		// passes 0.2.
		Fx.await(10, () -> bar.getProgress() > 0.2);
		Fx.run(() -> button(root, "종료").fire());
		// Stopping has to both set STOPPED and reset the bar to 0.
		Fx.await(10, () -> player.getStatus() == MediaPlayer.Status.STOPPED && bar.getProgress() == 0);

		// The volume starts at 0.5, and a slider value of 80 gives 0.8, so the volume follows the
		// slider value divided by 100.
		assertEquals(0.5, player.getVolume(), 1e-9);
		Fx.run(() -> slider.setValue(80));
		assertEquals(0.8, player.getVolume(), 1e-9);
	}

	@Test
	void sub3WarnsWithoutFile() throws Exception {
		Parent root = Fx.start(new ch13.part10.main3.sub3.MainView());
		for (String text : new String[] { "재생", "일시정지", "종료", "처음부터시작" }) {
			Fx.run(() -> button(root, text).fire());
			assertEquals("동영상파일선택 후 실행하시오.", Fx.call(() -> Fx.dialog().getContentText()), text);
			// Hides the alert so that the next dialog() call finds the new warning and not this
			// one.
			Fx.closeAll();
		}
	}
}
