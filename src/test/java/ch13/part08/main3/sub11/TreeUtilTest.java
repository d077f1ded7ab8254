/*
 * Checks that TreeUtil.createTreeItem turns a flat list of DeptVo (code, name, parent code) into a
 * tree whatever the list order, and that it returns null unless exactly one root can be found.
 */
package ch13.part08.main3.sub11;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import ch13.part08.main3.sub10.DeptVo;
import javafx.scene.control.TreeItem;

class TreeUtilTest {

	@Test
	void buildsHierarchyUnderSingleRoot() {
		// a3 comes before its parent a2 in the list, so the build must not rely on the order of
		// the input.
		List<DeptVo> list = List.of(new DeptVo("a1", "부서", null), new DeptVo("a3", "팀1", "a2"),
				new DeptVo("a2", "영업부", "a1"), new DeptVo("a4", "구매팀", "a1"), new DeptVo("a5", "파트", "a3"));
		TreeItem<DeptVo> root = TreeUtil.createTreeItem(list);

		assertEquals("a1", root.getValue().getDeptCode());
		// The root and its children are expanded, while the third level is not.
		assertTrue(root.isExpanded());
		TreeItem<DeptVo> sales = root.getChildren().get(0);
		assertEquals("a2", sales.getValue().getDeptCode());
		// Siblings keep their list order: a2 comes before a4.
		assertEquals("a4", root.getChildren().get(1).getValue().getDeptCode());
		assertTrue(sales.isExpanded());
		TreeItem<DeptVo> team = sales.getChildren().get(0);
		assertEquals("a3", team.getValue().getDeptCode());
		assertFalse(team.isExpanded());
		assertEquals("a5", team.getChildren().get(0).getValue().getDeptCode());
	}

	@Test
	void returnsNullWithoutExactlyOneRoot() {
		// no root: every parent key is a node key
		assertNull(TreeUtil.createTreeItem(List.of(new DeptVo("a1", "부서", "a2"), new DeptVo("a2", "영업부", "a1"))));
		// two parentless items
		assertNull(TreeUtil.createTreeItem(List.of(new DeptVo("a1", "부서", null), new DeptVo("a2", "영업부", null))));
		// two items under one unknown root key
		assertNull(TreeUtil.createTreeItem(List.of(new DeptVo("a1", "부서", "x"), new DeptVo("a2", "영업부", "x"))));
	}
}
