/*
 * Starts the JavaFX toolkit once per JVM, then runs each test step on its thread and blocks the
 * test thread until the step's result or failure comes back. run, await and start are built on
 * call; layout, rows and dialog touch the scene graph and so must run inside a step; stdout swaps
 * System.out around a step.
 */
package testsupport;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.DialogPane;
import javafx.scene.control.IndexedCell;
import javafx.stage.Stage;
import javafx.stage.Window;

/**
 * Starts the JavaFX toolkit once and runs test steps on its thread, as the programs' own start() runs.
 */
public class Fx {
	static {
		// Runs once, when the class is first used, because a second Platform.startup in the same
		// JVM throws.
		Platform.startup(() -> {});
		// Without this, hiding every window in closeAll would shut the toolkit down for the next
		// test.
		Platform.setImplicitExit(false);
	}

	public static <T> T call(Callable<T> step) throws Exception {
		CompletableFuture<T> result = new CompletableFuture<>();
		Platform.runLater(() -> {
			// A listener's exception goes to the thread's handler, not to the step, so it is caught there.
			Thread thread = Thread.currentThread();
			Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
			// A failure routed to the handler fails the result; once the result is complete, a
			// later completeExceptionally changes nothing, and the old handler is put back in
			// finally.
			thread.setUncaughtExceptionHandler((t, e) -> result.completeExceptionally(e));
			try {
				result.complete(step.call());
			} catch (Throwable e) {
				result.completeExceptionally(e);
			} finally {
				thread.setUncaughtExceptionHandler(handler);
			}
		});
		// A step that never returns, such as one stuck on an open dialog, fails with a timeout
		// after 20 seconds instead of hanging the build.
		return result.get(20, TimeUnit.SECONDS);
	}

	public static void run(Runnable step) throws Exception {
		call(() -> {
			step.run();
			return null;
		});
	}

	/** Waits up to the given seconds for the condition, checked on the JavaFX thread. */
	public static void await(int seconds, Callable<Boolean> condition) throws Exception {
		// Checks about every 50 ms, for example up to 200 times for 10 seconds; the check after
		// the loop decides the outcome.
		for (int i = 0; i < seconds * 20 && !call(condition); i++) {
			Thread.sleep(50);
		}
		if (!call(condition)) {
			throw new AssertionError("condition not met in " + seconds + " s");
		}
	}

	/** Starts the program on a new stage and returns the stage's root after a layout pass. */
	public static Parent start(Application app) throws Exception {
		return call(() -> {
			Stage stage = new Stage();
			app.start(stage);
			// Laying out the new scene creates the cells and inner nodes that tests then look up.
			return layout(stage.getScene().getRoot());
		});
	}

	public static Parent layout(Parent root) {
		// Applying CSS first creates the control skins, and layout then sizes them and builds
		// their cells.
		root.applyCss();
		root.layout();
		return root;
	}

	/** Texts of the non-empty cells found under root by the selector, in row order. */
	public static List<String> rows(Parent root, String selector) {
		layout(root);
		List<IndexedCell<?>> cells = new ArrayList<>();
		for (Node n : root.lookupAll(selector)) {
			IndexedCell<?> cell = (IndexedCell<?>) n;
			// Virtual controls keep hidden and empty spare cells and reuse them in any order, so
			// those are dropped and the rest are sorted by row index.
			if (cell.isVisible() && !cell.isEmpty()) {
				cells.add(cell);
			}
		}
		cells.sort(Comparator.comparingInt(IndexedCell::getIndex));
		List<String> texts = new ArrayList<>();
		for (IndexedCell<?> cell : cells) {
			texts.add(cell.getText());
		}
		return texts;
	}

	/** The content of the dialog that is showing, or null when none is. */
	public static DialogPane dialog() {
		for (Window w : Window.getWindows()) {
			// Dialog windows use a DialogPane as their scene root; the first such window that is
			// showing is returned.
			if (w.isShowing() && w.getScene().getRoot() instanceof DialogPane) {
				return (DialogPane) w.getScene().getRoot();
			}
		}
		return null;
	}

	public static void closeAll() throws Exception {
		run(() -> {
			// Works on a copy, since hiding a window removes it from the live window list during
			// the loop.
			for (Window w : new ArrayList<>(Window.getWindows())) {
				w.hide();
			}
		});
	}

	/** Collects what is printed to standard output while the step runs. */
	public static String stdout(Callable<?> step) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// Uses UTF-8 for both writing and reading, so Korean text survives; auto-flush sends each
		// println straight to the buffer.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			step.call();
		} finally {
			// Restored in finally, so a failing step still leaves the real standard output in
			// place.
			System.setOut(old);
		}
		return out.toString(StandardCharsets.UTF_8);
	}
}
