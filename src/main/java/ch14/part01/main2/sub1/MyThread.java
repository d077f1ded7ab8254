/*
 * Passes a MyRunnable to Thread as its target, so start() prints the same five counted lines.
 */
package ch14.part01.main2.sub1;

// Thread 상속 : 이름과 간격을 받아 MyRunnable과 같은 출력을 하는 쓰레드
public class MyThread extends Thread {

   public MyThread(String name, int millis) {
      super(new MyRunnable(name, millis));
   }
}
