/*
 * Opens a window with a four-page Pagination control in bullet style, whose page factory builds a
 * new pane each time a page is shown.
 */
package ch13.part09.main2.sub2;

import javafx.application.Application;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Pagination;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;
import javafx.util.Callback;

public class MainView extends Application {
	public void start(Stage stage) {
		BorderPane root = new BorderPane();
		root.setPadding(new Insets(10));
		Scene scene = new Scene(root, 300, 200);
		stage.setScene(scene);
		
		// 페이지 표시기(Pagination)
		Pagination pagination = new Pagination(4);
		root.setCenter(pagination);
		pagination.getStyleClass().add("bullet");
		
		pagination.setPageFactory(new Callback<Integer, Node>() {
			@Override
			public Node call(Integer param) {
				BorderPane p = new BorderPane();
				// param is the zero-based page index: page 0 gets a yellow pane with a 100x30
				// button at the bottom, and pages 1 to 3 get an empty pink pane.
				if(param == 0) {
					p.setStyle("-fx-background-color:yellow");
					Button b = new Button("테스트");
					b.setPrefSize(100, 30);
					p.setBottom(b);
				} else {
					p.setStyle("-fx-background-color:pink");
				}
				return p;
			}
			
		});
		stage.show();
	}

	public static void main(String[] args) {
		launch(args);
	}

}
