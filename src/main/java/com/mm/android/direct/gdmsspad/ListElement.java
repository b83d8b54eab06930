/*
 * Mutable data holder for one entry of a tree-like list. Entries link to a parent by id and name,
 * carry a nesting level and child flag, and store expansion, visibility, selection, preview slot
 * and optional file path. Most fields have a getter and a setter; favorite and groupId are fixed
 * by the constructor.
 */
package com.mm.android.direct.gdmsspad;

public class ListElement {
	private int id;
	private int num;
	private String name;
	private boolean hasParent;
	private boolean hasChild;
	private int parent;
	private String parentName;
	private int level;
	private boolean show;
	/**
	 * onlineState is the int given to the constructor, while online is a separate boolean that
	 * only setOnline changes; the two are never synced here.
	 */
	private int onlineState;
	private boolean online;
	private int favorite;
	private int groupId;
	private boolean expanded;
	/**
	 * Public and settable directly or through setPreviewNum; -1 means no preview slot is assigned.
	 */
	public int previewNum = -1;
	private int position;
	/**
	 * New entries start unselected until setSelectionState changes them.
	 */
	private SelectionState selectionState = SelectionState.NO_SELECTED;
	private String filePath;
	

	/**
	 * Leaves show, online, position and filePath at their defaults (false, false, 0, null). The
	 * isExpanded, isOnline and isFavorite arguments go into expanded, onlineState and favorite.
	 */
	public ListElement(int id, int num, String name, boolean hasParent, boolean hasChild, int parent,
			String parentName, int level, boolean isExpanded, int isOnline, int isFavorite, int groupId) {
		this.id = id;
		this.num = num;
		this.name = name;
		this.hasParent = hasParent;
		this.hasChild = hasChild;
		this.parent = parent;
		this.parentName = parentName;
		this.level = level;
		this.expanded = isExpanded;
		this.onlineState = isOnline;
		this.favorite = isFavorite;
		this.groupId = groupId;
	}
	
	public String getFilePath() {
		return filePath;
	}

	public void setPreviewNum(int previewNum) {
		this.previewNum = previewNum;
	}

	public void setSelectionState(SelectionState selectionState) {
		this.selectionState = selectionState;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setHasParent(boolean hasParent) {
		this.hasParent = hasParent;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setHasChild(boolean hasChild) {
		this.hasChild = hasChild;
	}

	public boolean isHasParent() {
		return hasParent;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public void setShow(boolean isShow) {
		this.show = isShow;
	}

	public boolean isHasChild() {
		return hasChild;
	}

	public int getLevel() {
		return level;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setOnline(boolean isOnline) {
		this.online = isOnline;
	}

	public void setParent(int parent) {
		this.parent = parent;
	}

	public void setExpanded(boolean isExpanded) {
		this.expanded = isExpanded;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public int getId() {
		return id;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getNum() {
		return num;
	}

	public String getName() {
		return name;
	}

	public int getParent() {
		return parent;
	}

	public String getParentName() {
		return parentName;
	}

	public int getFavorite() {
		return favorite;
	}

	public int getGroupId() {
		return groupId;
	}

	public boolean isShow() {
		return show;
	}

	public boolean isOnline() {
		return online;
	}

	public int getOnlineState() {
		return onlineState;
	}
	
	public int getPosition() {
		return position;
	}

	public SelectionState getSelectionState() {
		return selectionState;
	}

	@Override
	public String toString() {
		// The label isOnline prints onlineState, not the online flag, and position and
		// selectionState are left out.
		return "ListElement [id=" + id + ", num=" + num + ", name=" + name + ", mhasParent=" + hasParent + ", mhasChild=" + hasChild + ", parent="
				+ parent + ", parentName=" + parentName + ", level=" + level + ", isShow=" + show + ", isOnline=" + onlineState + ", isFavorite="
				+ favorite + ", groupId=" + groupId + ", expanded=" + expanded + ", previewNum=" + previewNum + ", filePath="+filePath+"]";
	}

}
