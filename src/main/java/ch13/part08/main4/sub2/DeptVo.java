/*
 * Holds one department record (code, name, parent code and phone number) with plain getters and
 * setters, and maps it onto the HierachyVo contract so a flat list of records can describe a
 * hierarchy.
 */
package ch13.part08.main4.sub2;

import ch13.part08.main3.sub11.HierachyVo;

public class DeptVo implements HierachyVo {
	
	private String deptCode;
	private String deptName;
	/**
	 * Code of the enclosing department, or null for a record with no parent, as with the top entry
	 * built in MainView.
	 */
	private String parentDeptCode;
	private String deptTelNo;
	public DeptVo(String deptCode, String deptName, String parentDeptCode, String deptTelNo) {
		super();
		this.deptCode = deptCode;
		this.deptName = deptName;
		this.parentDeptCode = parentDeptCode;
		this.deptTelNo = deptTelNo;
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
	public String getDeptTelNo() {
		return deptTelNo;
	}
	public void setDeptTelNo(String deptTelNo) {
		this.deptTelNo = deptTelNo;
	}
	@Override
	public String toString() {
		String str = "DeptVo [deptCode=" + deptCode;
		str += ", deptName=" + deptName;
		str += ", parentDeptCode=" + parentDeptCode;
		str += ", deptTelNo=" + deptTelNo + "]";
		return str;
	}
	@Override
	public String getTreeKey() {
		return deptCode;
	}
	@Override
	public String getParentTreeKey() {
		return parentDeptCode;
	}
	
}
