/*
 * Holds one department's code, name, parent code and a checked flag, and exposes the code and
 * parent code as the key pair that TreeUtil uses to link flat records into a hierarchy. The
 * constructor leaves the checked flag at false, and only its setter changes it.
 */
package ch13.part08.main3.sub10;

import ch13.part08.main3.sub11.HierachyVo;

public class DeptVo implements HierachyVo {
	private String deptCode;
	private String deptName;
	private String parentDeptCode;
	/**
	 * Starts false because the constructor never sets it.
	 */
	private boolean checkYn;
	public DeptVo(String deptCode, String deptName, String parentDeptCode) {
		super();
		this.deptCode = deptCode;
		this.deptName = deptName;
		this.parentDeptCode = parentDeptCode;
	}

	public String getDeptCode() {
		return deptCode;
	}
	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}
	public String getDeptName() {
		return deptName;
	}
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	public String getParentDeptCode() {
		return parentDeptCode;
	}
	public void setParentDeptCode(String parentDeptCode) {
		this.parentDeptCode = parentDeptCode;
	}

	public boolean isCheckYn() {
		return checkYn;
	}

	public void setCheckYn(boolean checkYn) {
		this.checkYn = checkYn;
	}
	@Override
	public String toString() {
		String str = "DeptVo [";
		str+="deptCode="+deptCode;
		str+=", deptName="+deptName;
		str+=", parentDeptCode="+parentDeptCode;
		str+=", checkYn="+checkYn;
		str+="]";
		return str;
	}
	@Override
	public String getTreeKey() {
		return deptCode;
	}
	/**
	 * Returns null for a top-level department; TreeUtil maps that null to the string "null" when
	 * it groups records by parent.
	 */
	@Override
	public String getParentTreeKey() {
		return parentDeptCode;
	}

}
