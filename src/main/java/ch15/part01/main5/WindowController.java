package ch15.part01.main5;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.beans.binding.DoubleBinding;
import javafx.beans.property.ReadOnlyDoubleProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.TextInputDialog;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;

public class WindowController implements Initializable {

	@FXML
	private ContextMenu contextMenu;
	@FXML
	private MenuItem menuItem1;
	@FXML
	private MenuItem menuItem2;
	@FXML
	private BorderPane root;
	@FXML
	private TextField pathInfo;
	@FXML
	private TreeView<FileInfoVo> treeView;
	@FXML
	private TableView<FileInfoVo> tableView;
	@FXML
	private TableColumn<FileInfoVo, String> fileName;
	@FXML
	private TableColumn<FileInfoVo, String> lastModified;
	@FXML
	private TableColumn<FileInfoVo, String> fileType;
	@FXML
	private TableColumn<FileInfoVo, String> fileSize;

	@Override
	public void initialize(URL location, ResourceBundle resources) {
		initControl();
		initTreeViewEvent();
		initTableViewEvent();
		initMenuItemEvent();
	}

	/**
	 * 초기 화면 세팅 : width 값 변경 사용(루트 디렉토리에 포함된 파일, 폴더 정보)
	 */
	private void initControl() {
		root.setStyle("-fx-padding:10px");
		// Subtracting 20 allows for the 10px padding on each side. For a width of 1020, the 1000
		// left over splits into 200 for the tree and 800 for the table.
		DoubleBinding value = root.widthProperty().subtract(20);
		treeView.prefWidthProperty().bind(value.multiply(0.2));
		tableView.prefWidthProperty().bind(value.multiply(0.8));

		// TreeView 세팅
		TreeItem<FileInfoVo> root = new TreeItem<>(); // 가상 item(자식 아이템 기본 생성)
		setTreeItem(root, true);
		treeView.setShowRoot(false);
		treeView.setRoot(root);

		// TableView 세팅
		ReadOnlyDoubleProperty parent = tableView.widthProperty();
		// The columns take 50/20/10/20 percent. The last one is 10px narrower, so the total stays
		// below the table width.
		fileName.prefWidthProperty().bind(parent.multiply(0.5));
		lastModified.prefWidthProperty().bind(parent.multiply(0.2));
		fileType.prefWidthProperty().bind(parent.multiply(0.1));
		fileSize.prefWidthProperty().bind(parent.multiply(0.2).subtract(10));

		// Each name must match a FileInfoVo getter, for example "fileName" maps to getFileName().
		fileName.setCellValueFactory(new PropertyValueFactory<FileInfoVo, String>("fileName"));
		lastModified.setCellValueFactory(new PropertyValueFactory<FileInfoVo, String>("lastModified"));
		fileType.setCellValueFactory(new PropertyValueFactory<FileInfoVo, String>("fileType"));
		fileSize.setCellValueFactory(new PropertyValueFactory<FileInfoVo, String>("fileSize"));

		fileSize.setStyle("fx-margin:10px");
		fileName.setStyle("-fx-alignment:CENTER-LEFT;");
		lastModified.setStyle("-fx-alignment:CENTER");
		fileType.setStyle("-fx-alignment:CENTER");
		fileSize.setStyle("-fx-alignment:CENTER-RIGHT; -fx-padding:5px;");
		System.out.println("세팅완료");

		// Tab skips the path field, which only displays the current selection.
		pathInfo.setFocusTraversable(false);
	}

	/**
	 * 트리 아이템 선택 이벤트
	 */
	public void initTreeViewEvent() {
		treeView.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<TreeItem<FileInfoVo>>() {
			@Override
			public void changed(ObservableValue<? extends TreeItem<FileInfoVo>> observable, TreeItem<FileInfoVo> oldValue,
					TreeItem<FileInfoVo> newValue) {
				// newValue : 트리 아이템 선택 변경 이벤트시 생성된 값
				// item : 현재 트리뷰 선택된 아이템

				// newValue is null when the selection is cleared, and nothing is loaded.
				if (newValue == null) {
					pathInfo.setText("");
					return;
				}

				TreeItem<FileInfoVo> item = treeView.getSelectionModel().getSelectedItem();
				// Each selection rebuilds that folder's children from disk, so the tree shows the
				// current contents.
				setTreeItem(item, false);
				setTableItem(); // 선택한 item을 하위에 포함된 파일을 조회 후 테이블에 파일리스트를 출력

				pathInfo.setText(newValue.getValue().getFilePath());
			}
		});
	}

	/**
	 * 선택된 트리에 따른 하위 트리 아이템들 재구성
	 * 
	 * @param parentTreeItem : 선택된 트리 아이템
	 * @param root : 트리뷰의 루트 트리 아이템(디스크 세팅) 설정 여부
	 */
	private void setTreeItem(TreeItem<FileInfoVo> parentTreeItem, boolean root) {
		// Only the hidden root item has a null value.
		FileInfoVo parentFileInfoVo = parentTreeItem.getValue();
		if (parentFileInfoVo == null) {
			parentFileInfoVo = new FileInfoVo(); // 실행시 생성
		}

		File[] fileList = null;

		if (root) {
			fileList = File.listRoots(); // 루트 디렉토리 : c, d, e 디스크

		} else {
			File parentFilePath = new File(parentFileInfoVo.getFilePath());
			fileList = parentFilePath.listFiles(); // 루트디렉토리가 아닌 경우(선택한 폴더내 파일 목록)
		}

		// listFiles() returns null for a non-directory or an I/O error. The existing children are
		// then kept.
		if (fileList == null)
			return;

		// Clearing first stops repeated selections from adding duplicates.
		parentTreeItem.getChildren().clear(); // 트리 정보 초기화

		// Under the disk roots every entry is kept. Elsewhere only readable, non-hidden folders
		// are added, and files appear only in the table.
		for (File file : fileList) {
			// 루트가 아니면 읽을 수 있는 숨김 아닌 폴더만 추가
			if (!file.isDirectory() || file.isHidden() || !file.canRead())
				if (!root)
					continue;
			
			String itemName = file.getName();
			String itemPath = file.getAbsolutePath();

			if (root) { // 디스크 이름은 경로 뒤에 ':' 추가
				itemName = itemPath + ":";
			}

			FileInfoVo childVo = new FileInfoVo();
			childVo.setFileName(itemName);
			childVo.setFilePath(itemPath);
			childVo.setFileType("폴더");
			TreeItem<FileInfoVo> childItem = new TreeItem<>(childVo);
			parentTreeItem.getChildren().add(childItem);
		}

		// Expanding makes the newly loaded children visible.
		parentTreeItem.setExpanded(true);
		treeView.refresh();
	}

	/**
	 * 선택된 폴더 아이템에 하위 파일 및 폴더들을 가져와서 테이블뷰에 세팅
	 */
	private void setTableItem() {
		TreeItem<FileInfoVo> selectedItem = treeView.getSelectionModel().getSelectedItem();
		FileInfoVo value = selectedItem.getValue();

		File dir = new File(value.getFilePath());
		List<FileInfoVo> list = new ArrayList<>();
		// Unlike the tree, the table lists every entry, including files and hidden ones. listFiles()
		// returns null when the folder can't be read, and the table is then left empty.
		File[] files = dir.listFiles();
		for (File f : files != null ? files : new File[0]) {
			FileInfoVo v = createFileInfoVo(f);
			list.add(v);
		}

		tableView.setItems(FXCollections.observableList(list));
	}
	
	/**
	 * 테이블 아이템 선택 이벤트
	 */
	private void initTableViewEvent() {
		tableView.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<FileInfoVo>() {
			// ObservableValue -> 포커스 되고 있는 객체, oldValue -> 이전 값, newValue -> 새로운 값
			@Override
			public void changed(ObservableValue<? extends FileInfoVo> observable, FileInfoVo oldValue,
					FileInfoVo newValue) {
				if (newValue == null) {
					return;
				}
				pathInfo.setText(newValue.getFilePath());
			}
		});

		tableView.setOnMouseClicked(new EventHandler<MouseEvent>() {
			@Override
			public void handle(MouseEvent event) { // 마우스 더블클릭
				FileInfoVo selectedItem = tableView.getSelectionModel().getSelectedItem();
				if (event.getClickCount() == 2 && selectedItem != null) {
					// These type strings must match the ones set in createFileInfoVo.
					if ("파일".equals(selectedItem.getFileType())) {
						// Opens the file with the system's default application. AWT's Desktop blocks
						// for good when called on the JavaFX thread under GTK, so it runs on its own.
						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									Desktop.getDesktop().open(new File(selectedItem.getFilePath()));
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}).start();
					} else if ("폴더".equals(selectedItem.getFileType())) {
						// Only the direct children of the selected tree item are searched, since
						// the table lists exactly those. Items are matched by absolute path.
						TreeItem<FileInfoVo> selectedTreeItem = treeView.getSelectionModel().getSelectedItem();
						ObservableList<TreeItem<FileInfoVo>> children = selectedTreeItem.getChildren();
						for (TreeItem<FileInfoVo> treeItem : children) {
							FileInfoVo value = treeItem.getValue();
							if (value.getFilePath().equals(selectedItem.getFilePath())) {
								// Selecting fires the tree listener, which loads that folder and
								// refills the table.
								treeView.getSelectionModel().select(treeItem);
								int index = treeView.getSelectionModel().getSelectedIndex();
								treeView.getFocusModel().focus(index);
								// Scrolling to the row above keeps the selected row off the top
								// edge. Index 0 stays 0.
								int visibleIndex = index > 0 ? index - 1 : index;
								treeView.scrollTo(visibleIndex);
								break;
							}
						}
					}
				}
			}
		});

	}

	/**
	 * contextMenu 아이템 선택 이벤트
	 */
	private void initMenuItemEvent() {
		// menuItem1 creates a folder and menuItem2 a file, both inside the selected tree folder.
		menuItem1.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				TreeItem<FileInfoVo> parentTreeItem = treeView.getSelectionModel().getSelectedItem();
				if (parentTreeItem == null) {
					String msg = "좌측의 폴더를 선택 후 실행하시오.";
					Alert alert = new Alert(Alert.AlertType.ERROR, msg);
					alert.show();
					return;
				}

				TextInputDialog dialog = new TextInputDialog("폴더명을 입력하시오");
				dialog.setHeaderText("폴더명");
				dialog.setContentText("폴더생성");
				dialog.getDialogPane().setPrefSize(450, 200);
				Optional<String> result = dialog.showAndWait();

				if (result.isPresent()) {
					String name = result.get();
					ObservableList<TreeItem<FileInfoVo>> children = parentTreeItem.getChildren();
					for (TreeItem<FileInfoVo> treeItem : children) {
						FileInfoVo value = treeItem.getValue();
						String fileName = value.getFileName();
						if ("폴더".equals(value.getFileType()) && fileName.equals(name)) {
							String msg = "존재하는 폴더명이 이미 있습니다.";
							Alert alert = new Alert(Alert.AlertType.ERROR, msg);
							alert.show();
							return;
						}
					}

					String dir = parentTreeItem.getValue().getFilePath();
					File file = new File(dir, name);
					// If the name already exists as a file or folder, nothing happens.
					if (!file.exists()) {
						// mkdir() creates only this one level and returns false on failure.
						boolean success = file.mkdir();
						if (success) {
							FileInfoVo vo = createFileInfoVo(file);
							// The new folder is added to both views, so no reload from disk is
							// needed.
							parentTreeItem.getChildren().add(new TreeItem<>(vo));
							treeView.refresh();
							tableView.getItems().add(vo);
							tableView.refresh();
							tableView.scrollTo(vo);
						}
					}
				}
			}
		});

		menuItem2.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				TreeItem<FileInfoVo> parentTreeItem = treeView.getSelectionModel().getSelectedItem();
				if (parentTreeItem == null) {
					String msg = "좌측의 폴더를 선택 후 실행하시오.";
					Alert alert = new Alert(Alert.AlertType.ERROR, msg);
					alert.show();
					return;
				}

				TextInputDialog dialog = new TextInputDialog("파일명을 입력하시오");
				dialog.setHeaderText("파일명");
				dialog.setContentText("파일생성");
				dialog.getDialogPane().setPrefSize(450, 200);
				Optional<String> result = dialog.showAndWait();

				if (result.isPresent()) {
					String name = result.get();
					String dir = parentTreeItem.getValue().getFilePath();
					File file = new File(dir, name);
					if (!file.exists()) {
						try {
							boolean success = file.createNewFile();
							if (success) {
								FileInfoVo vo = createFileInfoVo(file);
								// The new file goes only into the table, because the tree lists
								// folders only.
								tableView.getItems().add(vo);
								tableView.refresh();
								tableView.scrollTo(vo);
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		});
	}

	/**
	 * 파일관련 정보 설정 VO 생성
	 * 
	 * @param file
	 * @return 파일 정보가 세팅된 FileInfoVo
	 */
	private FileInfoVo createFileInfoVo(File file) {
		FileInfoVo fileInfoVo = new FileInfoVo();
		fileInfoVo.setFileName(file.getName());
		fileInfoVo.setFilePath(file.getAbsolutePath());

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); // 포맷형태 설정
		// The date uses the default time zone. lastModified() is 0 for a missing file.
		String date = sdf.format(file.lastModified()); // 자바에 저장된 파일저장된 날짜 -> 포맷형태에 맞춰 리턴
		fileInfoVo.setLastModified(date);

		String fileType = "파일";
		if (file.isDirectory())
			fileType = "폴더";
		fileInfoVo.setFileType(fileType);

		// The size is divided by 1024 while it is 1024 or more, stopping at Gbyte. Integer
		// division truncates, so 5,000,000 becomes 4882 and then 4, giving "4Mbyte ". Folders get
		// no size.
		String[] lengthUnit = { "byte", "Kbyte", "Mbyte", "Gbyte" };
		int unitIndex = 0;
		if (file.isFile()) {
			long len = file.length();
			while (true) {
				if (len < 1024 || unitIndex >= lengthUnit.length - 1) {
					break;
				}

				len /= 1024;
				unitIndex++;
			}

			fileInfoVo.setFileSize(len + lengthUnit[unitIndex] +" ");
		}

		return fileInfoVo;
	}
}
