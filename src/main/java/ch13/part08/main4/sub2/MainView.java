/*
 * Shows a fixed department hierarchy in a three-column TreeTableView. start builds the columns,
 * binds each one to a DeptVo getter and to a share of the table width, passes a flat list of
 * DeptVo records to TreeUtil.createTreeItem to get the root TreeItem, and selects the first row. A
 * selection listener then prints every change to standard output.
 */
package ch13.part08.main4.sub2;

import ch13.part08.main3.sub11.TreeUtil;

import java.util.ArrayList;
import java.util.List;

import javafx.application.Application;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeTableColumn;
import javafx.scene.control.TreeTableView;
import javafx.scene.control.cell.TreeItemPropertyValueFactory;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;

/**
 * 부서번호, 부서명, 전화번호를 관리하는
 *  TreeTableView
 */
public class MainView extends Application {
	
	@Override
	public void start(Stage primaryStage) {
		BorderPane root = new BorderPane();
		root.setPadding(new Insets(10));
		
		// TreeTableView : TreeTableColumn, TreeItem
		TreeTableView<DeptVo> treeTableView = new TreeTableView<>();
		root.setCenter(treeTableView);
		
		// TreeTableColumn
		TreeTableColumn<DeptVo, String> column1 = new TreeTableColumn<>("부서번호");
		TreeTableColumn<DeptVo, String> column2 = new TreeTableColumn<>("부서명");
		TreeTableColumn<DeptVo, String> column3 = new TreeTableColumn<>("전화번호");
		treeTableView.getColumns().setAll(column1, column2, column3);
		
		// 컬럼별 표시 속성
		column1.setCellValueFactory(new TreeItemPropertyValueFactory<DeptVo, String>("deptCode"));
		column2.setCellValueFactory(new TreeItemPropertyValueFactory<DeptVo, String>("deptName"));
		column3.setCellValueFactory(new TreeItemPropertyValueFactory<DeptVo, String>("deptTelNo"));
		
		// The shares 0.3 + 0.4 + 0.3 add up to the full width, so at 400 px the columns get 120,
		// 160 and 120 px, and they resize along with the table.
		column1.prefWidthProperty().bind(treeTableView.widthProperty().multiply(0.3));
		column2.prefWidthProperty().bind(treeTableView.widthProperty().multiply(0.4));
		column3.prefWidthProperty().bind(treeTableView.widthProperty().multiply(0.3));
		
		column2.setStyle("-fx-alignment:CENTER-LEFT");
		column3.setStyle("-fx-alignment:CENTER");
		
		List<DeptVo> list = new ArrayList<>();
		// The third argument is the parent code: a0001 has none, a0002, a0005 and a0008 name
		// a0001, and the rest name a0002 or a0005.
		list.add(new DeptVo("a0001", "부서", null, "02-111-1111"));
		list.add(new DeptVo("a0002", "영업부", "a0001", "02-111-1112"));
		list.add(new DeptVo("a0003", "영업팀1", "a0002", "02-111-1113"));
		list.add(new DeptVo("a0004", "영업팀2", "a0002", "02-111-1114"));
		list.add(new DeptVo("a0005", "생산팀", "a0001", "02-111-1115"));
		list.add(new DeptVo("a0006", "생산팀1", "a0005", "02-111-1116"));
		list.add(new DeptVo("a0007", "생산팀2", "a0005", "02-111-1117"));
		list.add(new DeptVo("a0008", "구매팀", "a0001", "02-111-1118"));

		TreeItem<DeptVo> t1 = TreeUtil.createTreeItem(list);
		
		treeTableView.setRoot(t1);
		// selectFirst runs before the listener is added, so this initial selection is not printed.
		treeTableView.getSelectionModel().selectFirst();
		
		primaryStage.setScene(new Scene(root, 400, 200));
		primaryStage.show();
		
		treeTableView.getSelectionModel()
		.selectedItemProperty()
		.addListener(new ChangeListener<TreeItem<DeptVo>>() {

			@Override
			public void changed(ObservableValue<? extends TreeItem<DeptVo>> observable,
					TreeItem<DeptVo> oldValue, TreeItem<DeptVo> newValue) {
				// On each selection change, prints the observed property, then the previously
				// selected TreeItem and the newly selected one.
				System.out.println(observable);
				System.out.println(oldValue);
				System.out.println(newValue);
				
			}
			
		});
		
	}
	public static void main(String[] args) {
		launch(args);
	}
	
}
