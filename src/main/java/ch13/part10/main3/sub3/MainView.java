/*
 * A JavaFX window that plays a video file the user picks, showing it in a MediaView with a
 * position slider under it and a vertical volume slider on the right. All handlers share the
 * single player field: it is null until a file is chosen, and while it is null the play, pause,
 * stop and restart buttons show a warning instead of acting. The position slider and the player's
 * current time drive each other as a 0 to 100 percentage of the stop time.
 */
package ch13.part10.main3.sub3;

import java.io.File;

import javafx.application.Application;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Orientation;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.Slider;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.FlowPane;
import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;
import javafx.scene.media.MediaView;
import javafx.stage.FileChooser;
import javafx.stage.Stage;
import javafx.util.Duration;

public class MainView extends Application{

   /**
    * Stays null until the file button loads media, and is replaced each time another file is
    * chosen.
    */
   private MediaPlayer player = null;

   @Override
   public void start(Stage stage) {

      BorderPane root = new BorderPane();
      root.setPadding(new Insets(10));
      Scene scene = new Scene(root, 500, 400);
      stage.setScene(scene);


      BorderPane mediaBorderPane = new BorderPane();
      root.setCenter(mediaBorderPane);

      //뷰 생성
      MediaView mediaView = new MediaView();
      //2부분 화면구성
      mediaBorderPane.setCenter(mediaView);  
      mediaView.setFitWidth(400); 
      mediaView.setFitHeight(300);  

      Slider mediaSlider = new Slider();
      mediaSlider.setMax(100);
      mediaSlider.setMin(0);
      mediaSlider.setValue(0);
      BorderPane.setAlignment(mediaSlider, Pos.CENTER);
      mediaBorderPane.setBottom(mediaSlider);

      mediaSlider.valueProperty().addListener(new ChangeListener<Number>() {
         @Override
         public void changed(ObservableValue<? extends Number> observable, Number oldValue,
               Number newValue) {
            if(player == null) {
               Alert alert = new Alert(Alert.AlertType.WARNING, "동영상파일선택 후 실행하시오.");
               return;
            }  
            // Maps the percentage to milliseconds, e.g. slider value 25 with a stop time of 200000
            // ms gives a position of 50000 ms.
            double position = newValue.doubleValue()/100*player.getStopTime().toMillis();
            Duration duration = new Duration(position);

            // Only changes larger than 0.1 seek, so small moves of the slider, such as those from
            // the current-time listener, leave playback alone.
            if(Math.abs(newValue.doubleValue()-oldValue.doubleValue())>0.1) {
               player.seek(duration);
            }  
         }
      });
      

      //하단 버튼 부분
      FlowPane flowPane= new FlowPane();
      flowPane.setHgap(10);

      root.setBottom(flowPane);
      flowPane.setPadding(new Insets(10));
      root.setBottom(flowPane);

      Button btn0 = new Button("파일검색");
      Button btn1 = new Button("재생");
      Button btn2 = new Button("일시정지");
      Button btn3 = new Button("종료");
      Button btn4 = new Button("처음부터시작");
      flowPane.getChildren().addAll(btn0,btn1,btn2,btn3,btn4);

      // Keeps the position slider as wide as the window.
      mediaSlider.prefWidthProperty().bind(root.widthProperty());
      
      Slider slider = new Slider();
      slider.setOrientation(Orientation.VERTICAL);
      slider.setMax(100);
      slider.setMin(0);
      // Starts the volume at 30, which becomes 0.3 once it is bound to a player.
      slider.setValue(30);
      BorderPane.setAlignment(slider, Pos.CENTER);

      root.setRight(slider);	 


      //버튼입력 처리
      btn0.setOnAction(new EventHandler<ActionEvent>() {
         @Override
         public void handle(ActionEvent event) {
           
            FileChooser fileChooser = new FileChooser();
            File file = fileChooser.showOpenDialog(stage);
            // Cancelling the dialog returns null and leaves any current player as it was.
            if(file == null)           return;

            // Media takes a URI string, so the file path is converted with toURI.
            Media media = new Media(file.toURI().toString());
            // The earlier player is released, so it stops playing and no longer moves the bar.
            if(player != null) player.dispose();
            player = new MediaPlayer(media);
            mediaView.setMediaPlayer(player);
            // Binding maps the slider's 0 to 100 range onto the player's 0.0 to 1.0 volume, so
            // later slider moves change the volume directly.
            player.volumeProperty().bind(slider.valueProperty().divide(100));
            player.currentTimeProperty().addListener(new ChangeListener<Duration>() {
               @Override
               public void changed(ObservableValue<? extends Duration> observable, Duration oldValue,
                     Duration newValue) {
                  Duration stopTime = player.getStopTime();
                  // Converts the playback time to a percentage, e.g. 30000 ms of a 120000 ms stop
                  // time gives 25, which moves the position slider.
                  double value = (newValue.toMillis()/stopTime.toMillis())*100;
                  mediaSlider.setValue(value);
               }
            });
            // Puts the position slider back at the start for the newly loaded file.
            mediaSlider.setValue(0);
         }
      });

      btn1.setOnAction(new EventHandler<ActionEvent>() {
         @Override
         public void handle(ActionEvent event) {
            if(player == null) {
               Alert alert = new Alert(Alert.AlertType.WARNING, "동영상파일선택 후 실행하시오.");
               alert.show();
               return;
            }  
            player.play();
         }
      });

      btn2.setOnAction(new EventHandler<ActionEvent>() {
         @Override
         public void handle(ActionEvent event) {
            if(player == null) {
               Alert alert = new Alert(Alert.AlertType.WARNING, "동영상파일선택 후 실행하시오.");
               alert.show();
               return;
            }  
            player.pause();
         }
      });

      btn3.setOnAction(new EventHandler<ActionEvent>() {
         @Override
         public void handle(ActionEvent event) {
            if(player == null) {
               Alert alert = new Alert(Alert.AlertType.WARNING, "동영상파일선택 후 실행하시오.");
               alert.show();
               return;
            }  
            // Resets the slider and rewinds to the start time before stopping, so the next play
            // begins from the beginning.
            mediaSlider.setValue(0);
            player.seek(player.getStartTime());
            player.stop();
         }
      });

      btn4.setOnAction(new EventHandler<ActionEvent>() {
         @Override
         public void handle(ActionEvent event) {
         
            if(player == null) {
               Alert alert = new Alert(Alert.AlertType.WARNING, "동영상파일선택 후 실행하시오.");
               alert.show();
               return;
            }  
            // Same rewind as the stop button, but playback resumes right away from the start time.
            mediaSlider.setValue(0);
            player.seek(player.getStartTime());
            player.play();

         }
      });
      stage.show();
   }
   public static void main(String[] args) {
      // Hands control to the JavaFX runtime, which creates the application and calls start with
      // the primary stage.
      launch(args);

   }
}
