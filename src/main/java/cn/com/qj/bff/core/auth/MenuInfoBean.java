/*
 * Holds one node of the tree that AuthService.buildTree produces. Its fields are copied from a
 * menu entry, and its children list holds the nodes whose menuPcode equals this node's menuCode.
 */
package cn.com.qj.bff.core.auth;

import java.io.Serializable;
import java.util.List;

/**
 * 权限菜单树的节点
 */
public class MenuInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String menuCode;
    private String menuPcode;
    private String menuName;
    private String menuUrl;
    /**
     * Only copied; buildTree never sorts by it, so sibling order comes from the query's sort.
     */
    private Integer menuOrder;
    /**
     * Null on leaf nodes; buildTree never leaves an empty list here.
     */
    private List<MenuInfoBean> children;

    public String getMenuCode() { return menuCode; }
    public void setMenuCode(String menuCode) { this.menuCode = menuCode; }
    public String getMenuPcode() { return menuPcode; }
    public void setMenuPcode(String menuPcode) { this.menuPcode = menuPcode; }
    public String getMenuName() { return menuName; }
    public void setMenuName(String menuName) { this.menuName = menuName; }
    public String getMenuUrl() { return menuUrl; }
    public void setMenuUrl(String menuUrl) { this.menuUrl = menuUrl; }
    public Integer getMenuOrder() { return menuOrder; }
    public void setMenuOrder(Integer menuOrder) { this.menuOrder = menuOrder; }
    public List<MenuInfoBean> getChildren() { return children; }
    public void setChildren(List<MenuInfoBean> children) { this.children = children; }
}
