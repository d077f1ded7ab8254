/*
 * Plays one local video file in a MediaView with play, pause, stop and restart buttons, a
 * ProgressBar at the top that follows the playback position, and a vertical slider for volume. A
 * single MediaPlayer is shared by the view, the position listener, the volume binding and all four
 * button handlers.
 */
package ch13.part10.main3.sub2;

import javafx.application.Application;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Orientation;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.Slider;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.FlowPane;
import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;
import javafx.scene.media.MediaView;
import javafx.stage.Stage;
import javafx.util.Duration;

public class MainView extends Application {
	public void start(Stage stage) {
		BorderPane root = new BorderPane();
		root.setPadding(new Insets(10));
		Scene scene = new Scene(root, 400, 300);
		stage.setScene(scene);
		
		MediaView mediaView = new MediaView(); // 표시
		mediaView.setFitWidth(300);
		mediaView.setFitHeight(300);
		root.setCenter(mediaView);
		
		Media media = new Media("file:/d:/test.mp4"); // 미디어 자원
		MediaPlayer player = new MediaPlayer(media); // 재생.
		mediaView.setMediaPlayer(player);

		FlowPane flowPane = new FlowPane();
		flowPane.setHgap(10);
		root.setBottom(flowPane);
		
		flowPane.setPadding(new Insets(10));
		root.setBottom(flowPane);
		
		Button btn = new Button("재생");
		Button btn2 = new Button("일시정지");
		Button btn3 = new Button("종료");
		Button btn4 = new Button("처음부터시작");
		flowPane.getChildren().addAll(btn, btn2, btn3, btn4);
		
		// 재생 위치 진행 표시
		ProgressBar progressBar = new ProgressBar();
		progressBar.setProgress(0);
		root.setTop(progressBar);
		// Stretches the bar to the root pane's width, so it resizes with the window.
		progressBar.prefWidthProperty().bind(root.widthProperty());
		player.currentTimeProperty().addListener(new ChangeListener<Duration>() {
			@Override
			public void changed(ObservableValue<? extends Duration> observable, Duration oldValue, Duration newValue) {
				Duration stopTime = player.getStopTime(); // 미디어 자원(영상,음원) 마지막 위치 정보.
				// Fraction of the media already played, recomputed on each currentTime change; for
				// example, 30 s into a 120 s stop time gives 0.25.
				progressBar.setProgress(newValue.toMillis() / stopTime.toMillis());
			}
		});
			
		// 볼륨 설정기
		Slider slider = new Slider();
		slider.setOrientation(Orientation.VERTICAL);
		slider.setMax(100);
		slider.setMin(0);
		slider.setValue(50);
		BorderPane.setAlignment(slider, Pos.CENTER);
		root.setRight(slider);
		// The slider runs from 0 to 100 while MediaPlayer volume runs from 0.0 to 1.0, so the
		// value is divided by 100; the starting 50 gives a volume of 0.5.
		player.volumeProperty().bind(slider.valueProperty().divide(100));

		btn.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				player.play();
			}
		});
		btn2.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				player.pause();
			}
		});
		btn3.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				// Seeks to the start time before stopping, so the next play begins from the start.
				player.seek(player.getStartTime());
				player.stop();
			}
		});
		btn4.setOnAction(new EventHandler<ActionEvent>() {
			public void handle(ActionEvent event) {
				// Performs the same seek and then plays, restarting from the start time whether
				// the player was playing, paused or stopped.
				player.seek(player.getStartTime());
				player.play();
			}
		});
		stage.show();
	}

	public static void main(String[] args) {
		launch(args);
	}

}
