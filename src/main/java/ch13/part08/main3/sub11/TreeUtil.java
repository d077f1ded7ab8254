package ch13.part08.main3.sub11;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javafx.collections.ObservableList;
import javafx.scene.control.TreeItem;

/**
 * Builds a TreeItem hierarchy from a flat list, linking each item to its parent through
 * getParentTreeKey.
 */
public class TreeUtil {

	//입력 파라미터 리스트는 타입 T가 HierachyVo의 자식 클래스 여야 한다!
	public static <T extends HierachyVo> TreeItem<T> createTreeItem(List<T> list){
		//상위 노드키 리스트
		List<String> higherList = new ArrayList<String>();
		//하위 노드 리스트
		Set<String> childList =new HashSet<String>();
		//상위 키 노드 리스트 맵.
		Map<String,List<T>> map =new HashMap<String,List<T>>();
		//전체 노드 목록 데이터 순환
		for(T v : list) {
			//현재 처리 노드 키 값
			String treeKey = v.getTreeKey();
			//현재 처리 노드 상위 키 값
			String parentTreeKey = v.getParentTreeKey();
			//null이면 그냥 알 수 쉬운 키값을 부여한다.
			if(parentTreeKey == null) {
				// The string "null" stands for "no parent". An item whose real parent key is
				// "null" would be grouped as a root.
				parentTreeKey = "null";				
			}
			//상위 키값에 기록
			higherList.add(parentTreeKey);
			//하위 노드 리스트에 저장
			childList.add(treeKey);
			//현재 상위 키값에 대한 리스트 획득
			List<T> list2 = map.get(parentTreeKey);
			if(list2 == null) {
				//상위 키값 값이 없으면, 리스트를 생성하고, 
				list2 = new ArrayList<T>();
				//맵에 등록한다.
				map.put(parentTreeKey, list2);
			}
			//실제 데이터 등록
			list2.add(v);
		}
		//하위 키에 지정된 것들은 이제 제외 하고 진짜 최상위 키값만 남긴다.
		higherList.removeAll(childList);
		//만일 최상위 노드를 찾지 못하거나 2개 이상인 경우 null반환한다. - 루트 1개만 가능..
		if(higherList.size() != 1) {
			// higherList keeps duplicates. In the sample list, the parent keys are "null", a0001
			// ×3, a0002 ×2 and a0005 ×2. Removing every node key leaves ["null"]. Two parentless
			// items would leave ["null","null"], and the method returns null.
			return null;
		}
		//남아 있는거 최상위 키값
		String rootCodeNo = higherList.get(0);
		//최상위 키값 리스트
		List<T> list2 = map.get(rootCodeNo); 
		//루트 값이 1개가 아니면 tree 구조로 표시 못함..
		if(list2.size() != 1) {
			// Exactly one item may hang under the root key.
			return null;
		}
		//실제 루트 데이터 획득
		T rootVo = list2.get(0);
		//트리 아이템 생성
		TreeItem<T> root = new TreeItem<T>(rootVo);
		//재귀 호출을 이용해 재귀적으로 상위 노드 하위 노드를 재배치한다.
		reset(root,map);
		//기본적으로 루트는 확장 상태로 변경
		root.setExpanded(true);
		//하위 노드 자식 아이템들 획들
		ObservableList<TreeItem<T>> children = root.getChildren();
		//하위 노드 전체를 확장상태로 변경
		for(TreeItem<T> item : children) {
			// Only the first level is expanded. Grandchildren start collapsed.
			item.setExpanded(true);
		}
		//트리 아이템 반환
		return root;
	}


	/**
	 * Depth-first attachment of children, in list order, keyed by the parent's tree key.
	 */
	private static <T extends HierachyVo> void reset(TreeItem<T> parentTreeItem,Map<String,List<T>> map) {
		//부모노드 키값 추출
		String parentCode = parentTreeItem.getValue().getTreeKey();
		//부모 키가 자식 노드에 존재하는지 여부 조회
		List<T> list2 = map.get(parentCode);
		// No items name this key as parent, so it is a leaf.
		if(list2 == null) {
			//하위 노드가 존재하지 않으므로 더 이상 자식 노드의 자식을 찾지 않는다.
			return; 

		}
		for(T v : list2) {
			//자식 노드 생성
			TreeItem<T> treeItem = new TreeItem<T>(v);
			//부모 노드에 자식 노드 추가
			parentTreeItem.getChildren().add(treeItem);
			//자식 노드키 값
			String treeKey = v.getTreeKey();
			//자식 노드의 키값이 null이면, 자식 노드의 자식 노드가 존재하지 않으므로.. 메소드 호출없이 다음 자식 노드로
			if(treeKey == null) {
				continue;
			}
			//재귀! 자식 노드의 자식 노드 존재 여부를 찾세!
			reset(treeItem,map);
		}
	}
}
