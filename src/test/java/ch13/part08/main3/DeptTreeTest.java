/*
 * Starts each department tree program on the JavaFX thread through Fx and checks what it shows:
 * the rendered tree rows, the selection log, the dialogs, in-place renaming and checkbox ticking.
 * After each test, closeAll hides every window so that the next program starts with no dialog
 * open.
 */
package ch13.part08.main3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import ch13.part08.main3.sub10.DeptVo;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.TreeCell;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import testsupport.Fx;

class DeptTreeTest {

	@AfterEach
	void close() throws Exception {
		Fx.closeAll();
	}

	/**
	 * lookup returns the first node that carries the tree-view style class, typed only as Node, so
	 * the cast is unchecked.
	 */
	@SuppressWarnings("unchecked")
	private static TreeView<DeptVo> tree(Parent root) {
		return (TreeView<DeptVo>) root.lookup(".tree-view");
	}

	@Test
	void sub4ShowsDepartmentNames() throws Exception {
		Parent root = Fx.start(new ch13.part08.main3.sub4.MainView());
		// Fx.rows reads only visible, non-empty cells in index order, so the rows of collapsed
		// branches would be missing from this list.
		List<String> rows = Fx.call(() -> Fx.rows(root, ".tree-cell"));
		assertEquals(List.of("부서", "영업부", "영업팀1", "영업팀2", "생산팀", "생산팀1", "생산팀2", "구매팀"), rows);
	}

	@Test
	void sub6LogsSelectionsAndShowsSelectedRow() throws Exception {
		Parent root = Fx.start(new ch13.part08.main3.sub6.MainView());
		Button btn = (Button) root.lookup(".button");
		TextArea log = (TextArea) root.lookup(".text-area");
		Fx.run(() -> btn.fire());
		// Before anything is selected, the button opens no dialog.
		assertNull(Fx.call(() -> Fx.dialog()));

		Fx.run(() -> tree(root).getSelectionModel().select(1));
		// Selecting row 1 appends exactly one line, which reports that row's level, code and name.
		assertEquals("펼쳐진데이터수 [7], 현재선택행 [1], 레벨 [2], 부서코드 [a0003], 부서명 [영업팀1]\n",
				Fx.call(() -> log.getText()));
		Fx.run(() -> tree(root).getSelectionModel().clearSelection());
		Fx.run(() -> tree(root).getSelectionModel().select(6));
		// Clearing and then selecting row 6 leaves two log lines in total, so the clearing step
		// adds no line.
		assertEquals(2, Fx.call(() -> log.getText().split("\n").length));

		Fx.run(() -> btn.fire());
		// The button reports the current selection, which is row 6.
		assertEquals("부서코드 [a0008], 부서명 [구매팀]", Fx.call(() -> Fx.dialog().getContentText()));
	}

	@Test
	void sub8RenamesOnEnter() throws Exception {
		Parent root = Fx.start(new ch13.part08.main3.sub8.MainView());
		TreeView<DeptVo> treeView = tree(root);
		// Takes the third child of the root directly, so no rows need to be expanded first.
		TreeItem<DeptVo> item = treeView.getRoot().getChildren().get(2);
		DeptVo before = item.getValue();
		Fx.run(() -> {
			treeView.getSelectionModel().select(item);
			treeView.edit(item);
			// The edit field exists only after a layout pass, so the root is laid out before the
			// lookup.
			TextField field = (TextField) Fx.layout(root).lookup(".text-field");
			field.setText("구매본부");
			// Pressing Enter in the edit field commits the typed name.
			field.fireEvent(new KeyEvent(KeyEvent.KEY_PRESSED, "", "", KeyCode.ENTER, false, false, false, false));
		});
		// The commit changes the existing DeptVo in place and keeps its code, rather than putting
		// a new value into the item.
		assertSame(before, item.getValue());
		assertEquals("구매본부", item.getValue().getDeptName());
		assertEquals("a0008", item.getValue().getDeptCode());
		assertEquals(List.of("부서", "영업부", "생산팀", "구매본부"), Fx.call(() -> Fx.rows(root, ".tree-cell")));
	}

	@Test
	void sub10TickUpdatesRowsAndAlert() throws Exception {
		Parent root = Fx.start(new ch13.part08.main3.sub10.MainView());
		TreeView<DeptVo> treeView = tree(root);
		// Expands the first child so that its team rows get cells.
		Fx.run(() -> treeView.getRoot().getChildren().get(0).setExpanded(true));
		Fx.run(() -> {
			for (javafx.scene.Node n : Fx.layout(root).lookupAll(".tree-cell")) {
				TreeCell<?> cell = (TreeCell<?>) n;
				// Cells show "name : checked", so the department is found by its unticked text and
				// its CheckBox graphic is fired.
				if ("영업부 : false".equals(cell.getText())) {
					((CheckBox) cell.getGraphic()).fire();
				}
			}
		});
		// Ticking the department also ticks both teams under it, while the sibling rows stay
		// false.
		assertEquals(List.of("부서 : false", "영업부 : true", "영업팀1 : true", "영업팀2 : true", "생산팀 : false", "구매팀 : false"),
				Fx.call(() -> Fx.rows(root, ".tree-cell")));

		Fx.run(() -> {
			// With the first child expanded, row 2 is 영업팀1.
			treeView.getSelectionModel().select(2);
			((Button) root.lookup(".button")).fire();
		});
		assertEquals("부서코드 [a0003], 부서명 [영업팀1], 선택여부 [true]", Fx.call(() -> Fx.dialog().getContentText()));
	}

	@Test
	void sub12BuildsTreeFromList() throws Exception {
		Parent root = Fx.start(new ch13.part08.main3.sub12.MainView());
		// Unlike sub4, the rows here begin at 영업부.
		assertEquals(List.of("영업부", "영업팀1", "영업팀2", "생산팀", "생산팀1", "생산팀2", "구매팀"),
				Fx.call(() -> Fx.rows(root, ".tree-cell")));
		// a0002 is already selected at start, with no user step.
		assertEquals("a0002", tree(root).getSelectionModel().getSelectedItem().getValue().getDeptCode());
	}
}
