/*
 * Starts the pagination and progress demos and checks their start state and their reaction to
 * control changes.
 */
package ch13.part09;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.Pagination;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.control.ScrollBar;
import javafx.scene.control.Slider;
import javafx.scene.layout.BorderPane;
import testsupport.Fx;

class ControlsTest {

	@AfterEach
	void close() throws Exception {
		Fx.closeAll();
	}

	@Test
	void paginationShowsYellowFirstPageAndPinkOthers() throws Exception {
		Parent root = Fx.start(new ch13.part09.main2.sub2.MainView());
		Pagination pagination = (Pagination) root.lookup(".pagination");
		// Four pages in bullet style, so indexes 0 to 3 are valid.
		assertEquals(4, pagination.getPageCount());
		assertTrue(pagination.getStyleClass().contains("bullet"));
		// Calls the page factory directly on the JavaFX thread: page 0 is yellow with a 테스트
		// button, and the last page, 3, is pink.
		BorderPane first = Fx.call(() -> (BorderPane) pagination.getPageFactory().call(0));
		assertEquals("-fx-background-color:yellow", first.getStyle());
		assertEquals("테스트", ((Button) first.getBottom()).getText());
		BorderPane third = Fx.call(() -> (BorderPane) pagination.getPageFactory().call(3));
		assertEquals("-fx-background-color:pink", third.getStyle());
	}

	@Test
	void progressFollowsScrollBarAndSlider() throws Exception {
		Parent root = Fx.start(new ch13.part09.main4.sub2.MainView());
		ProgressBar bar = (ProgressBar) root.lookup(".progress-bar");
		ProgressIndicator indicator = null;
		// ProgressBar nodes that match the selector are skipped, so indicator ends up as the last
		// plain ProgressIndicator.
		for (javafx.scene.Node n : root.lookupAll(".progress-indicator")) {
			if (!(n instanceof ProgressBar)) {
				indicator = (ProgressIndicator) n;
			}
		}
		assertEquals(0.2, bar.getProgress(), 1e-9);
		assertEquals(0.8, indicator.getProgress(), 1e-9);

		ScrollBar scroll = (ScrollBar) root.lookup(".scroll-bar");
		Slider slider = (Slider) root.lookup(".slider");
		Fx.run(() -> {
			scroll.increment();
			slider.decrement();
		});
		// If progress is read as value over 200, the scroll bar moves from 40 to 41 and the slider
		// from 160 to 150.
		assertEquals(41 / 200.0, bar.getProgress(), 1e-9);
		assertEquals(150 / 200.0, indicator.getProgress(), 1e-9);
	}
}
