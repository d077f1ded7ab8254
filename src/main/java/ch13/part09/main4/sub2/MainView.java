/*
 * Lays out a ProgressBar, ProgressIndicator, ScrollBar and Slider in a two-column grid. It binds
 * the scroll bar's position to the bar and the slider's position to the indicator, so moving
 * either control updates its partner.
 */
package ch13.part09.main4.sub2;

import javafx.application.Application;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.control.ScrollBar;
import javafx.scene.control.Slider;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.stage.Stage;

public class MainView extends Application {
	public void start(Stage stage) {
		BorderPane root = new BorderPane();
		root.setPadding(new Insets(10));
		
		GridPane gridPane = new GridPane();
		gridPane.setAlignment(Pos.CENTER);
		gridPane.setVgap(20);
		
		ProgressBar progress1 = new ProgressBar();
		ProgressIndicator indicator1 = new ProgressIndicator();
		ScrollBar scroll1 = new ScrollBar();
		Slider slider1 = new Slider();
		
		// The grid row comes from the last argument, not from the order of the add calls, so the
		// rows run ProgressBar, ScrollBar, ProgressIndicator, Slider from the top.
		gridPane.add(new Label("ProgressBar"), 0, 0);
		gridPane.add(new Label("ProgressIndicator"), 0, 2);
		gridPane.add(new Label("ScrollBar"), 0, 1);
		gridPane.add(new Label("Slider"), 0, 3);
		
		gridPane.add(progress1, 1, 0);
		gridPane.add(indicator1, 1, 2);
		gridPane.add(scroll1, 1, 1);
		gridPane.add(slider1, 1, 3);
		
		// 현재 진행 상황을 보고 : 0.0~1.0
		progress1.setProgress(0.0);
		indicator1.setProgress(0.0);
		scroll1.setMin(0.0);
		scroll1.setMax(200);
		scroll1.setValue(40.0);
		slider1.setMin(0.0);
		slider1.setMax(200.0);
		slider1.setValue(160.0);
		
		progress1.setPrefWidth(200);
		indicator1.setPrefWidth(200);
		scroll1.setPrefWidth(200);
		slider1.setPrefWidth(200);
		// 동기화. (바인딩)
		{
			// value / (max - min) spans 0.0 to 1.0 here because min is 0: the scroll bar's
			// starting 40 shows as 40 / 200 = 0.2, and the slider's 160 shows as 0.8.
			double range1 = scroll1.getMax() - scroll1.getMin();
			// The range is a plain double captured at this point, so later changes to min or max
			// do not rescale the binding.
			progress1.progressProperty().bind(scroll1.valueProperty().divide(range1));
			
			double range2 = slider1.getMax() - slider1.getMin();
			indicator1.progressProperty().bind(slider1.valueProperty().divide(range2));
			
		}
		
		
		root.setCenter(gridPane);
		BorderPane.setAlignment(gridPane, Pos.CENTER);
		
		Scene scene = new Scene(root, 220, 200);
		stage.setScene(scene);
		stage.show();
	}

	public static void main(String[] args) {
		launch(args);
	}

}
