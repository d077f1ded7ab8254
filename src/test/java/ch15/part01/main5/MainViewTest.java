/*
 * Drives the file explorer like a user would: opening a temporary folder through the tree, reading
 * the table, double-clicking into a subfolder, creating entries from the context menu, selecting a
 * folder deleted after its tree item was built, clearing the selection, and using the menu with
 * nothing selected. start() fills the shared fields, so it must run before the helpers.
 */
package ch15.part01.main5;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import javafx.application.Platform;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import testsupport.Fx;

class MainViewTest {

	private Parent root;
	private TreeView<FileInfoVo> treeView;
	private TableView<FileInfoVo> tableView;
	private TextField pathInfo;

	@SuppressWarnings("unchecked")
	private void start() throws Exception {
		// Each test calls start itself, so a file setup written before the call is seen when the
		// tree loads.
		root = Fx.start(new MainView());
		treeView = (TreeView<FileInfoVo>) root.lookup("#treeView");
		tableView = (TableView<FileInfoVo>) root.lookup("#tableView");
		pathInfo = (TextField) root.lookup("#pathInfo");
	}

	@AfterEach
	void close() throws Exception {
		Fx.closeAll();
	}

	/** Selects the disk root, then each folder of the path in turn, as a user clicks down the tree. */
	private void open(File dir) throws Exception {
		Fx.run(() -> {
			// The first child of the tree root is the disk root, which is the starting point of
			// the walk.
			TreeItem<FileInfoVo> item = treeView.getRoot().getChildren().get(0);
			treeView.getSelectionModel().select(item);
			// For an absolute path such as /tmp/x/explorer1 this gives ["tmp", "x", "explorer1"];
			// each level's children are searched only after that level has been selected.
			for (String name : dir.toPath().toString().substring(1).split("/")) {
				for (TreeItem<FileInfoVo> child : item.getChildren()) {
					// If no child matches, item stays the same and is selected again.
					if (child.getValue().getFileName().equals(name)) {
						item = child;
					}
				}
				treeView.getSelectionModel().select(item);
			}
		});
	}

	/**
	 * Maps each file name to "type|size"; a duplicate name keeps the last row.
	 */
	private Map<String, String> tableRows() throws Exception {
		return Fx.call(() -> {
			Map<String, String> rows = new HashMap<>();
			for (FileInfoVo v : tableView.getItems()) {
				rows.put(v.getFileName(), v.getFileType() + "|" + v.getFileSize());
			}
			return rows;
		});
	}

	/** Picks a context menu item and answers its name dialog. */
	private void create(int menuIndex, String name) throws Exception {
		MenuItem item = treeView.getContextMenu().getItems().get(menuIndex);
		// The fire is posted without waiting for it, so this thread stays free to find and answer
		// the dialog while the menu action runs.
		Platform.runLater(() -> item.fire());
		Fx.await(5, () -> Fx.dialog() != null);
		DialogPane pane = Fx.call(() -> Fx.dialog());
		Fx.run(() -> {
			((TextField) pane.lookup(".text-field")).setText(name);
			((Button) pane.lookupButton(ButtonType.OK)).fire();
		});
		// After OK, no dialog is left showing.
		assertNull(Fx.call(() -> Fx.dialog()));
	}

	@Test
	void browsesAndCreates() throws Exception {
		// Created under the working folder and made absolute so that open() can walk it down from
		// the disk root.
		File dir = Files.createTempDirectory(Path.of(""), "explorer").toFile().getAbsoluteFile();
		new File(dir, "sub").mkdirs();
		// "hello" is 5 bytes, so the table shows "5byte " with a trailing space, while folders
		// show a null size.
		Files.writeString(new File(dir, "a.txt").toPath(), "hello");
		start();
		open(dir);

		assertEquals(dir.getPath(), pathInfo.getText());
		assertEquals(Map.of("a.txt", "파일|5byte ", "sub", "폴더|null"), tableRows());

		Fx.run(() -> tableView.getSelectionModel().select(tableView.getItems().stream()
				.filter(v -> v.getFileName().equals("a.txt")).findFirst().get()));
		// Selecting a table row puts that entry's path in the path field.
		assertEquals(new File(dir, "a.txt").getPath(), pathInfo.getText());

		Fx.run(() -> {
			tableView.getSelectionModel().select(tableView.getItems().stream()
					.filter(v -> v.getFileName().equals("sub")).findFirst().get());
			// A primary click event with a click count of 2 counts as a double-click, which moves
			// the tree selection to the sub folder.
			tableView.fireEvent(new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 2,
					false, false, false, false, true, false, false, false, false, false, null));
		});
		assertEquals(new File(dir, "sub").getPath(), treeView.getSelectionModel().getSelectedItem().getValue().getFilePath());
		assertEquals(new File(dir, "sub").getPath(), pathInfo.getText());

		// Menu item 0 creates a folder and item 1 creates a file, both inside the selected folder
		// sub.
		create(0, "newdir");
		create(1, "new.txt");
		assertTrue(new File(dir, "sub/newdir").isDirectory());
		assertTrue(new File(dir, "sub/new.txt").isFile());
		// The table is refreshed to list both new entries, and the new empty file shows 0 bytes.
		assertEquals(Map.of("newdir", "폴더|null", "new.txt", "파일|0byte "), tableRows());
		// The new folder also becomes the first tree child of the selected folder.
		assertEquals("newdir", treeView.getSelectionModel().getSelectedItem().getChildren().get(0).getValue().getFileName());
	}

	@Test
	void vanishedFolderAndClearedSelection() throws Exception {
		File dir = Files.createTempDirectory(Path.of(""), "explorer").toFile().getAbsoluteFile();
		File gone = new File(dir, "gone");
		gone.mkdirs();
		start();
		open(dir);
		// The folder is deleted after its tree item was built, so selecting it still shows its
		// path, with an empty table and no failure.
		gone.delete();
		Fx.run(() -> treeView.getSelectionModel().select(treeView.getSelectionModel().getSelectedItem().getChildren().get(0)));
		assertEquals(gone.getPath(), pathInfo.getText());
		assertEquals(Map.of(), tableRows());

		Fx.run(() -> treeView.getSelectionModel().clearSelection());
		// Clearing the selection empties the path field.
		assertEquals("", pathInfo.getText());
	}

	@Test
	void menuItemsNeedSelectedFolder() throws Exception {
		start();
		// With nothing selected, every menu item warns, and closeAll hides each warning before the
		// next item is fired.
		for (MenuItem item : treeView.getContextMenu().getItems()) {
			Fx.run(() -> item.fire());
			assertEquals("좌측의 폴더를 선택 후 실행하시오.", Fx.call(() -> Fx.dialog().getContentText()));
			Fx.closeAll();
		}
	}
}
