/*
 * Holds one entry's display values as plain strings that are filled through setters after the
 * no-argument constructor; nothing here derives or checks them.
 */
package ch15.part01.main5;

/**
 * One file or folder shown in the explorer's tree and table. The table's PropertyValueFactory names
 * are these property names.
 */
public class FileInfoVo {
	private String fileName;
	private String filePath;
	private String lastModified;
	private String fileType;
	/**
	 * The explorer test expects this to stay null for folders and to hold text such as "5byte "
	 * for files.
	 */
	private String fileSize;
	public FileInfoVo() {
		super();
	}

	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getFilePath() {
		return filePath;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public String getLastModified() {
		return lastModified;
	}
	public void setLastModified(String lastModified) {
		this.lastModified = lastModified;
	}
	public String getFileType() {
		return fileType;
	}
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}
	public String getFileSize() {
		return fileSize;
	}
	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}
	/**
	 * The tree's default cells show this text, so a disk root shows as "path:".
	 */
	@Override
	public String toString() {
		// Returns null when no name was set, so the cell then shows no text.
		return fileName;
	}

}
