/*
 * Makes the department tree editable in place, so a department name can be changed by typing. Each
 * cell is a TextFieldTreeCell driven by a StringConverter. Its toString supplies the name shown
 * and the starting text of the edit field. Its fromString turns the committed text back into a
 * DeptVo by renaming the object of the currently selected item. Only the root is expanded, so the
 * teams appear once the user opens their branch.
 */
package ch13.part08.main3.sub8;

import ch13.part08.main3.sub10.DeptVo;

import javafx.application.Application;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.TreeCell;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.control.cell.TextFieldTreeCell;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;
import javafx.util.Callback;
import javafx.util.StringConverter;

public class MainView extends Application {

	@Override
	public void start(Stage primaryStage) {
		BorderPane root = new BorderPane();
		root.setPadding(new Insets(10));
		
		// TreeView에 부서 트리 구조 적용
		TreeView<DeptVo> treeView = new TreeView<DeptVo>();
		root.setCenter(treeView);
		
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
		t1.setExpanded(true);
		
		// 트리 편집 사용
		treeView.setEditable(true);
		
		treeView.setCellFactory(new Callback<TreeView<DeptVo>, TreeCell<DeptVo>>() {
			@Override
			public TreeCell<DeptVo> call(TreeView<DeptVo> param) {
				StringConverter<DeptVo> converter = new StringConverter<DeptVo>() {
					@Override
					public String toString(DeptVo object) {
						return object.getDeptName();
					}
					@Override
					public DeptVo fromString(String string) {
						// The commit does not build a new DeptVo: it renames the selected item's
						// existing object in place and returns it, so the new name lives in the
						// same object the tree already holds.
						TreeItem<DeptVo> selectedItem = treeView.getSelectionModel().getSelectedItem();
						DeptVo value = selectedItem.getValue();
						value.setDeptName(string);
						return value;
					}
				};
				TextFieldTreeCell<DeptVo> treeCell = new TextFieldTreeCell<DeptVo>(converter);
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
