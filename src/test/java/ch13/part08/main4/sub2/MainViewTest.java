/*
 * Starts the department tree table, reads every expanded row through the column values, then
 * checks what one selection change prints.
 */
package ch13.part08.main4.sub2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import javafx.scene.Parent;
import javafx.scene.control.TreeTableColumn;
import javafx.scene.control.TreeTableView;
import testsupport.Fx;

class MainViewTest {

	@AfterEach
	void close() throws Exception {
		Fx.closeAll();
	}

	@Test
	@SuppressWarnings("unchecked")
	void showsDepartmentsAndPrintsSelectionChanges() throws Exception {
		Parent root = Fx.start(new MainView());
		TreeTableView<DeptVo> table = (TreeTableView<DeptVo>) root.lookup(".tree-table-view");
		List<String> rows = Fx.call(() -> {
			List<String> texts = new ArrayList<>();
			// The values come from getCellData by row index over the expanded count, so they do
			// not depend on which cells are rendered.
			for (int i = 0; i < table.getExpandedItemCount(); i++) {
				String row = "";
				for (TreeTableColumn<DeptVo, ?> c : table.getColumns()) {
					row += c.getCellData(i) + "|";
				}
				texts.add(row);
			}
			return texts;
		});
		// All 8 departments count as expanded rows, so the whole tree is open from the start.
		assertEquals(8, rows.size());
		assertEquals("a0001|부서|02-111-1111|", rows.get(0));
		assertEquals("a0004|영업팀2|02-111-1114|", rows.get(3));
		assertEquals("a0008|구매팀|02-111-1118|", rows.get(7));

		// Captures standard output only around the select call on the JavaFX thread.
		String out = Fx.stdout(() -> Fx.call(() -> {
			table.getSelectionModel().select(4);
			return null;
		}));
		String[] lines = out.split("\\R");
		// A single selection change to row 4 prints three lines: the property first, then values
		// carrying a0001 and row 4's a0005.
		assertEquals(3, lines.length);
		assertTrue(lines[0].startsWith("ReadOnlyObjectProperty"));
		assertTrue(lines[1].contains("deptCode=a0001"));
		assertTrue(lines[2].contains("deptCode=a0005"));
	}
}
