package ch14.part01.main2.sub1;

public class TestMain {

   public static void main(String[] args) {
      // 쓰레드는 cpu 가 할당수행하기 때문에 실행문서는 고정 되어 있지만 출력은 다를수 있다.
      System.out.println("메인함수 실행");

      //Thread extend시 
      Thread thread1 = new MyThread("thread1",1_000);  
      Thread thread2 = new MyThread("thread2",700);  
      //Runnable의 run() 메소드를 구현한 구현클래스 이용한 시 
      Thread thread3 = new Thread(new MyRunnable("thread3",300)); 
      thread1.start();                     
      thread2.start();                  
      thread3.start(); 

      // start() returns at once, so this line may print before the threads print anything.
      System.out.println("메인함수 종료");
   }
}
