package ch13.part08.main3.sub11;

//트리구조 구현을 위한 계층구조 구현 인터페이스 지정
public interface HierachyVo {
		//해당 노드를 구분 할 수있는 키 값
		public String getTreeKey();
		//부모 노드를 찾기 위해 부모 노드키값 ..
		//루트 노드의 상위 조직의 값이 null인것에 대해 유의한다.
		public String getParentTreeKey();
	
}
