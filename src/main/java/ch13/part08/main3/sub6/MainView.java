/*
 * Extends the department tree with icons, a selection log and a button that reports the current
 * selection. The root item is hidden, so the top visible rows are the three main departments. The
 * cell factory picks an icon from each item's depth, and a listener on the selection model appends
 * one line per selection change to the bottom TextArea. The button reads the same selection model
 * to open an Alert, and the two images are loaded once in start and shared by every cell.
 */
package ch13.part08.main3.sub6;

import ch13.part08.main3.sub10.DeptVo;

import javafx.application.Application;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.TextArea;
import javafx.scene.control.TreeCell;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;
import javafx.util.Callback;

public class MainView extends Application {

	@Override
	public void start(Stage primaryStage) {
		BorderPane root = new BorderPane();
		root.setPadding(new Insets(10));
		
		// 하단 로그 메세지 TextArea 설치
		TextArea textArea = new TextArea();
		textArea.setPrefHeight(120);
		root.setBottom(textArea);
		// A top margin of 10 keeps the log apart from the tree above it.
		BorderPane.setMargin(textArea, new Insets(10, 0, 0, 0));
		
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
		// With the root hidden, its children become the first visible rows but still report level
		// 1, since getTreeItemLevel counts from the root at 0.
		treeView.setShowRoot(false);
		
		t1.setExpanded(true);
		t2.setExpanded(true);
		t5.setExpanded(true);
		
		// Loaded relative to this class's package; one Image can back many ImageViews, while each
		// cell needs its own ImageView because a node can sit in only one parent.
		Image folderImage = new Image(getClass().getResourceAsStream("folder.png"));
		Image fileImage = new Image(getClass().getResourceAsStream("file.png"));
		
		treeView.setCellFactory(new Callback<TreeView<DeptVo>, TreeCell<DeptVo>>() {
			@Override
			public TreeCell<DeptVo> call(TreeView<DeptVo> param) {
				// cellFactory에서 지정한 TreeCell를 상속하여 업데이트 처리
				TreeCell<DeptVo> treeCell = new TreeCell<DeptVo>() {
					// 1. 셀 업데이트
					@Override
					protected void updateItem(DeptVo item, boolean empty) {
						super.updateItem(item, empty);
						if (item == null || empty) {
							setText(null);
							// Clearing the graphic as well stops a reused empty cell from keeping
							// an icon.
							setGraphic(null);
						} else {
							setText(item.getDeptName());
							
							// Level 1 is a main department such as 영업부 and gets the folder icon;
							// level 2 is a team such as 영업팀1 and gets the file icon; any other
							// level gets no icon.
							int treeItemLevel = treeView.getTreeItemLevel(getTreeItem());
							if (treeItemLevel == 1) {
								setGraphic(new ImageView(folderImage));
							} else if (treeItemLevel == 2) {
								setGraphic(new ImageView(fileImage));
							} else {
								setGraphic(null);
							}
						}
					}
				};
				return treeCell;
			}
		});
		
		// 아이템이 선택되었을 때
		treeView.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<TreeItem<DeptVo>>() {
			@Override
			public void changed(ObservableValue<? extends TreeItem<DeptVo>> observable, TreeItem<DeptVo> oldValue,
					TreeItem<DeptVo> newValue) {
				// newValue is null when the selection is cleared, and no line is logged.
				if (newValue == null) {
					return;
				}
				int treeItemLevel = treeView.getTreeItemLevel(newValue);
				int expandedItemCount = treeView.getExpandedItemCount();
				// getRow counts visible rows from 0, so with the root hidden and all branches
				// open, 영업부 is row 0, 영업팀1 row 1 and 생산팀 row 3.
				int row = treeView.getRow(newValue);
				
				DeptVo value = newValue.getValue();
				String deptCode = value.getDeptCode();
				String deptName = value.getDeptName();
				
				StringBuffer sb = new StringBuffer();
				sb.append("펼쳐진데이터수 [" + expandedItemCount + "]");
				sb.append(", 현재선택행 [" + row + "]");
				sb.append(", 레벨 [" + treeItemLevel + "]");
				sb.append(", 부서코드 [" + deptCode + "]");
				sb.append(", 부서명 [" + deptName + "]");
				// appendText keeps the earlier lines, so the area grows into a log with one line
				// per selection change.
				textArea.appendText(sb.toString() + "\r\n");
				
			}
		});
		
		Button btn = new Button("선택 데이터 보기");
		btn.setPrefSize(100, 30);
		root.setTop(btn);
		btn.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				TreeItem<DeptVo> selectedItem = treeView.getSelectionModel().getSelectedItem();
				// If nothing has been selected yet, no dialog is opened.
				if (selectedItem == null) {
					return;
				}
				
				// 선택된 데이터 정보 가져오기
				DeptVo value = selectedItem.getValue();
				String deptCode = value.getDeptCode();
				String deptName = value.getDeptName();
				
				// 메세지 생성
				StringBuffer sb = new StringBuffer();
				sb.append("부서코드 [" + deptCode + "]");
				sb.append(", 부서명 [" + deptName + "]");
				
				// Alert 창 띄우기
				Alert alert = new Alert(Alert.AlertType.INFORMATION, sb.toString());
				alert.setHeaderText("선택된 TreeView 데이터 정보");
				alert.setTitle("선택된 트리 정보");
				// Owning the dialog by the main stage ties it to that window; show returns at once
				// instead of waiting for the dialog to close.
				alert.initOwner(primaryStage);
				alert.show();
			}
		});
		
		Scene scene = new Scene(root, 500, 400);
		primaryStage.setScene(scene);
		primaryStage.show();
	}

	public static void main(String[] args) {
		launch(args);
	}

}
