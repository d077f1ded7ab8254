/*
 * Shows a fixed department hierarchy in a JavaFX TreeView, with each node labelled by its
 * department name. start builds a BorderPane and creates eight TreeItems, where each DeptVo's
 * third argument is the code of the item it is nested under. It links them into three levels and
 * installs a cell factory whose cells render the name.
 */
package ch13.part08.main3.sub4;

import ch13.part08.main3.sub10.DeptVo;

import javafx.application.Application;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.TreeCell;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;
import javafx.util.Callback;

public class MainView extends Application {

	@Override
	public void start(Stage primaryStage) {
		BorderPane root = new BorderPane();
		root.setPadding(new Insets(10));
		
		TreeView<DeptVo> treeView = new TreeView<DeptVo>();
		root.setCenter(treeView);
		
		// Root item; its null third argument matches that it has no parent item.
		TreeItem<DeptVo> t1 = new TreeItem<DeptVo>(new DeptVo("a0001", "부서", null));
		
		TreeItem<DeptVo> t2 = new TreeItem<DeptVo>(new DeptVo("a0002", "영업부", "a0001"));
		TreeItem<DeptVo> t3 = new TreeItem<DeptVo>(new DeptVo("a0003", "영업팀1", "a0002"));
		TreeItem<DeptVo> t4 = new TreeItem<DeptVo>(new DeptVo("a0004", "영업팀2", "a0002"));
		
		TreeItem<DeptVo> t5 = new TreeItem<DeptVo>(new DeptVo("a0005", "생산팀", "a0001"));
		TreeItem<DeptVo> t6 = new TreeItem<DeptVo>(new DeptVo("a0006", "생산팀1", "a0005"));
		TreeItem<DeptVo> t7 = new TreeItem<DeptVo>(new DeptVo("a0007", "생산팀2", "a0005"));
		
		TreeItem<DeptVo> t8 = new TreeItem<DeptVo>(new DeptVo("a0008", "구매팀", "a0001"));
		
		t1.getChildren().addAll(t2, t5, t8);
		t2.getChildren().addAll(t3, t4);
		t5.getChildren().addAll(t6, t7);
		
		treeView.setRoot(t1);
		// Expansion is set per item, so the two branches that hold teams, t2 and t5, are opened
		// explicitly; t8 has no children to show.
		t1.setExpanded(true);
		t2.setExpanded(true);
		t5.setExpanded(true);
		
		treeView.setCellFactory(new Callback<TreeView<DeptVo>, TreeCell<DeptVo>>() {
			@Override
			public TreeCell<DeptVo> call(TreeView<DeptVo> param) {
				// cellFactory에서 지정한 TreeCell를 상속하여 업데이트 처리
				TreeCell<DeptVo> treeCell = new TreeCell<DeptVo>() {
					// 1. 셀 업데이트
					@Override
					protected void updateItem(DeptVo item, boolean empty) {
						// Cells are reused while scrolling, so the base call must run first, and
						// an empty cell must have its text cleared or it keeps a stale name.
						super.updateItem(item, empty);
						if (item == null || empty) {
							setText(null);
						} else {
							setText(item.getDeptName());
						}
					}
				};
				return treeCell;
			}
		});
		
		Scene scene = new Scene(root, 400, 400);
		primaryStage.setScene(scene);
		primaryStage.show();
	}

	public static void main(String[] args) {
		launch(args);
	}

}
