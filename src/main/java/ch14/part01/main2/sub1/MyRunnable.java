/*
 * Prints the given name with counts 1 to 5 and sleeps the given milliseconds after each line, so
 * that several threads running it interleave their output.
 */
package ch14.part01.main2.sub1;

// Runnable 구현 : run() 구현 후 Thread에 전달
public class MyRunnable implements Runnable {
   private String name;
   private int millis;

   public MyRunnable(String name, int millis) {
      this.name = name;
      this.millis = millis;
   }

   @Override
   public void run() {
      for (int i = 1; i <= 5; i++) {
         System.out.println(name + " " + i);
         try {
            Thread.sleep(millis);
         } catch (InterruptedException e) {
            // An interrupt only prints its stack trace, and the loop goes on to the next count.
            e.printStackTrace();
         }
      }
   }
}
