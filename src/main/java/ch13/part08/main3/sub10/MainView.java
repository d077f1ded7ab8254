package ch13.part08.main3.sub10;

import javafx.application.Application;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.CheckBoxTreeItem;
import javafx.scene.control.TreeCell;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.control.cell.CheckBoxTreeCell;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;
import javafx.util.Callback;
import javafx.util.StringConverter;

/***
 * 
CheckBoxTreeCell객체를 이용해 생성한 트리뷰 예제
 *
 */
public class MainView extends Application {

	@Override
	public void start(Stage primaryStage) {
		BorderPane root = new BorderPane();
		root.setPadding(new Insets(10));

		TreeView<DeptVo> treeView = new TreeView<>();
		root.setCenter(treeView);

		CheckBoxTreeItem<DeptVo> t1 = new CheckBoxTreeItem<DeptVo>(new DeptVo("a0001","부서",null));
		CheckBoxTreeItem<DeptVo> t2 = new CheckBoxTreeItem<DeptVo>(new DeptVo("a0002","영업부","a0001"));
		CheckBoxTreeItem<DeptVo> t3 = new CheckBoxTreeItem<DeptVo>(new DeptVo("a0003","영업팀1","a0002"));
		CheckBoxTreeItem<DeptVo> t4 = new CheckBoxTreeItem<DeptVo>(new DeptVo("a0004","영업팀2","a0002"));
		CheckBoxTreeItem<DeptVo> t5 = new CheckBoxTreeItem<DeptVo>(new DeptVo("a0005","생산팀","a0001"));
		CheckBoxTreeItem<DeptVo> t6 = new CheckBoxTreeItem<DeptVo>(new DeptVo("a0006","생산팀1","a0005"));
		CheckBoxTreeItem<DeptVo> t7 = new CheckBoxTreeItem<DeptVo>(new DeptVo("a0007","생산팀2","a0005"));
		CheckBoxTreeItem<DeptVo> t8 = new CheckBoxTreeItem<DeptVo>(new DeptVo("a0008","구매팀","a0001"));

		t1.getChildren().addAll(t2,t5,t8);
		t2.getChildren().addAll(t3,t4);
		t5.getChildren().addAll(t6,t7);

		treeView.setRoot(t1);
		// Expanding the root makes its three children visible at start. The deeper levels stay
		// collapsed.
		t1.setExpanded(true); //루트 노드 확장

		//트리 셀팩토리 변경
		treeView.setCellFactory(new Callback<TreeView<DeptVo>, TreeCell<DeptVo>>(){
			//트리 셀 구현객체
			@Override
			public TreeCell<DeptVo> call(TreeView<DeptVo> param) {
				//체크박스 트리 셀 생성
				CheckBoxTreeCell<DeptVo> check = new CheckBoxTreeCell<DeptVo>() {
					@Override
					public void updateItem(DeptVo item, boolean empty) {
						super.updateItem(item, empty);
						//아이템 값이 존재하면
						if(item != null && !empty) {
							//일반적으로 .. 체크 박스 셀에서는 그래픽은 체크박스만 구성되므로 되므로 재구현한다.
							CheckBox graphic = (CheckBox) getGraphic();
							// Cells are reused, so updateItem runs many times on the same
							// CheckBox. This guard attaches the handler only once per graphic.
							if(graphic.getOnAction() == null) {
								graphic.setOnAction(new EventHandler<ActionEvent>() {
									@Override
									public void handle(ActionEvent event) {
										// Re-rendering runs the converter's toString again for
										// every visible row. That copies the new selection,
										// including parents and children changed by the same
										// click, into DeptVo and the labels. Without it, both stay
										// stale until the next redraw.
										treeView.refresh();
									}
								});
							}
						}
					}

				};

				//아이템 콘버터 구현 객체
				StringConverter<TreeItem<DeptVo>> converter = new StringConverter<TreeItem<DeptVo>>() {

					//이 트리 아이템 선택 됬는지 안됬는지 여부를 디파트 브이오에 세팅한다.
					@Override
					public String toString(TreeItem<DeptVo> object) {
						//데이터 콘버팅시 체크박스 여부를 구해 디파트 브이오에 저장한다.
						
						//실제 DeptVo에 체크박스 여부 반영
						CheckBoxTreeItem<DeptVo> c = (CheckBoxTreeItem)object;
						// The cast holds because every item in this tree is a CheckBoxTreeItem.
						// Rows that are not rendered, such as collapsed children, keep their old
						// checkYn.
						object.getValue().setCheckYn(c.isSelected());		

						//실제 디파트 브이오값 넘기기
						DeptVo v = object.getValue();
						return v.getDeptName()+" : "+v.isCheckYn();
					}

					@Override
					public CheckBoxTreeItem<DeptVo> fromString(String string) {
						return null;
					}
				};
				//콘버터 설정
				check.setConverter(converter);
				return check;
			}

		});


		Button btn = new Button("선택 데이터 보기");
		btn.setPrefSize(150, 30);
		root.setTop(btn);
		btn.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				//현재 선택된 트리 아이템 추출
				TreeItem<DeptVo> selectedItem = treeView.getSelectionModel().getSelectedItem();
				// With no row selected, no alert is shown.
				if(selectedItem == null) {
					return;
				}
				// checkYn here reflects the row's last render, not necessarily the live checkbox.
				DeptVo value = selectedItem.getValue();
				String deptCode = value.getDeptCode();
				String deptName = value.getDeptName();
				Boolean checkYn = value.isCheckYn();

				if(checkYn == null) {
					checkYn = false;
				}


				StringBuffer sb = new StringBuffer();
				sb.append("부서코드 ["+deptCode+"]");
				sb.append(", 부서명 ["+deptName+"]");
				sb.append(", 선택여부 ["+checkYn+"]");
				
				//알림창 생성
				Alert alert = new Alert(Alert.AlertType.INFORMATION,sb.toString());
				//헤더 정보 표시 영역 텍스트 지정
				alert.setHeaderText("선택된 TreeView 데이터 정보");
				//알림창 타이틀 지정
				alert.setTitle("선택된 트리 정보");
				//알림창 부모창 지정
				alert.initOwner(primaryStage);
				//알림창 띄우기 - show() .. 띄운다 .
				alert.show();

			}
		});
		

		
		primaryStage.setScene(new Scene(root,400,300));
		primaryStage.show();
	}

	public static void main(String[] args) {
		launch(args);
	}

}
