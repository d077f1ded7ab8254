/*
 * Builds a flat list of department records, lets TreeUtil.createTreeItem nest them into a TreeItem
 * hierarchy, and shows that tree with cells that display only department names. The list must have
 * exactly one top-level record, or the tree root ends up null.
 */
package ch13.part08.main3.sub12;

import ch13.part08.main3.sub10.DeptVo;
import ch13.part08.main3.sub11.TreeUtil;

import java.util.ArrayList;
import java.util.List;

import javafx.application.Application;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.TreeCell;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;
import javafx.util.Callback;

/***
계층 구조 디자인 테스트
*/

public class MainView extends Application {

	@Override
	public void start(Stage primaryStage) {
		BorderPane root = new BorderPane();
		root.setPadding(new Insets(10));

		TreeView<DeptVo> treeView = new TreeView<>();
		root.setCenter(treeView);

		List<DeptVo> list = new ArrayList<DeptVo>();
		list.add(new DeptVo("a0001","부서",null));
		list.add(new DeptVo("a0002","영업부","a0001"));
		list.add(new DeptVo("a0003","영업팀1","a0002"));
		list.add(new DeptVo("a0004","영업팀2","a0002"));
		list.add(new DeptVo("a0005","생산팀","a0001"));
		list.add(new DeptVo("a0006","생산팀1","a0005"));
		list.add(new DeptVo("a0007","생산팀2","a0005"));
		list.add(new DeptVo("a0008","구매팀","a0001"));

		// The parent keys are "null", a0001, a0002, a0002, a0001, a0005, a0005 and a0001; removing
		// every record key leaves only "null", whose single record a0001 becomes the root, and its
		// direct children come back already expanded.
		TreeItem<DeptVo> t1 = TreeUtil.createTreeItem(list);

		//트리 최상위 노드가 보여지지 않게 한다..
		treeView.setShowRoot(false);
		// With the root hidden, the first visible rows are 영업부, 생산팀 and 구매팀.
		treeView.setRoot(t1);

		//트리 셀 팩토리 구현
		treeView.setCellFactory(new Callback<TreeView<DeptVo>, TreeCell<DeptVo>>() {

			@Override
			public TreeCell<DeptVo> call(TreeView<DeptVo> param) {
				//DeptVo 부서명을 표시하는 트리 셀 생성
				return new TreeCell<DeptVo>(){
					 @Override
					 protected void updateItem(DeptVo item, boolean empty) {
						super.updateItem(item, empty);
						// Cells are reused as rows change, so an empty cell must have its text
						// cleared or it keeps an old department name.
						if(item != null && !empty) {
							//현재 부서명 표시
							setText(item.getDeptName());
						}
						else {
							//데이터 표시 안함
							setText(null);
						}
					}
					
				};
			}
		});
		//첫번째 데이터 선택
		treeView.getSelectionModel().selectFirst();
		
		primaryStage.setScene(new Scene(root,400,200));
		primaryStage.show();
	}

	public static void main(String[] args) {
		launch(args);
	}

}
