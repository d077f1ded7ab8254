/*
 * Loads the explorer layout from Window.fxml and shows it in a 1000 by 600 window; the behavior
 * comes from whatever that FXML wires up.
 */
package ch15.part01.main5;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

/**
 * 파일 탐색기 : Window.fxml 화면과 WindowController를 띄운다.
 */
public class MainView extends Application {

	@Override
	public void start(Stage primaryStage) throws Exception {
		// getResource resolves against this class's package, so Window.fxml must sit beside this
		// class.
		Parent root = FXMLLoader.load(getClass().getResource("Window.fxml"));
		primaryStage.setScene(new Scene(root, 1000, 600));
		primaryStage.show();
	}

	public static void main(String[] args) {
		launch(args);
	}

}
