/*
 * Backs a two-level expandable list of DataEntity groups, each holding ChildrenData rows that
 * carry a size, a select flag, an icon and file references. Each group or child view is inflated
 * fresh and wired with a checkbox handler that keeps the group flag consistent with its children:
 * ticking a group copies its state to every child, and a child change marks the group selected
 * only when all its children are selected. After each change getSelectSize totals the selected
 * children across all groups and reports the total to the OnCheckListener, then
 * notifyDataSetChanged redraws the rows.
 */
package com.team.cleaner.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.team.cleaner.R;
import com.team.cleaner.bean.DataEntity;
import com.team.cleaner.bean.MFile;

import java.util.ArrayList;
import java.util.List;

public class ExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Held by reference, so the select flags written by the checkbox handlers land directly in the
     * caller's DataEntity objects.
     */
    private List<DataEntity> dataEntity;
    private Context context;
    private OnCheckListener onCheckListener;

    public ExpandableAdapter(Context context, List<DataEntity> dataEntity) {
        this.context = context;
        this.dataEntity = dataEntity;
    }

    /**
     * 获取列表的Size
     */
    @Override
    public int getGroupCount() {
        // A null list reports zero groups, so the list view requests no group or child views.
        return dataEntity == null ? 0 : dataEntity.size();
    }

    /**
     * 获取子Item的个数
     *
     * @param groupPosition 选中的列表项
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return dataEntity.get(groupPosition).getChildrenDataList().size();
    }

    /**
     * 获取当前列表项的标题
     */
    @Override
    public Object getGroup(int groupPosition) {
        // Returns the group's title string, not the DataEntity itself.
        return dataEntity.get(groupPosition).getTitle();
    }


    /**
     * 获取子元素内容
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataEntity.get(groupPosition).getChildrenDataList().get(childPosition);
    }

    /**
     * 选中状态回调
     */
    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    /**
     * 状态更改回调
     */
    public interface OnCheckListener {
        /**
         * Receives the summed byte size of every selected child and the MFile objects gathered
         * from them.
         */
        void checkChange(Long size, List<MFile> list);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is only the index within its group, so the same id appears in every group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * 外层列表的Item布局
     * 在item布局列 加入 checkbox，根据布局id 得到当前项的checkbox 控件，点击时同步所有子项
     *
     * @param groupPosition 列表索引
     * @param isExpanded    是否已展开
     * @param parent        父级控件
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated on every call; the holder stored with
        // setTag is never read back in this class.
        View groupView = LayoutInflater.from(context).inflate(R.layout.item_junk_title, null);

        final ParentHolder parentHolder = new ParentHolder();
        parentHolder.tvParent = groupView.findViewById(R.id.tv_cache_title);
        parentHolder.img_right = groupView.findViewById(R.id.iv_arrow);
        parentHolder.tvSize = groupView.findViewById(R.id.tv_size);
        parentHolder.cbSelect = groupView.findViewById(R.id.iv_scanner_status);
        groupView.setTag(parentHolder);

        //当前列表项
        final DataEntity parentData = dataEntity.get(groupPosition);
        if (parentData != null) {
            // Builds a label such as "Cache (3) " for a group titled "Cache" with three children.
            String parentValue = String.format(parentData.getTitle() + " (%d) ", parentData.getChildrenDataList().size());
            parentHolder.tvParent.setText(parentValue);
            // Turns the group's byte count into a readable size string with a unit.
            parentHolder.tvSize.setText(Formatter.formatFileSize(context, parentData.getSize()));

            parentHolder.cbSelect.setChecked(parentData.isSelect());
            // Recomputes and reports the selection total each time a group row is drawn, so the
            // listener also hears from plain redraws, not only from clicks.
            getSelectSize(true);
            Log.w("---+---", "getSelectSize = " + parentData.getChildrenDataList().size());
            // An OnClickListener does not fire on the setChecked call above. By the time it runs
            // the CheckBox has already toggled, so isChecked returns the new state.
            parentHolder.cbSelect.setOnClickListener(view -> {
                boolean select = parentHolder.cbSelect.isChecked();
                parentData.setSelect(select);
                //当前item下所有的子项状态也要同步
                for (DataEntity.ChildrenData data : parentData.getChildrenDataList()) {
                    data.setSelect(select);
                }
                getSelectSize(true);
                // The redraw makes the child checkboxes show the state just copied into them.
                notifyDataSetChanged();

            });
        }

        //根据是否在展开，旋转 右侧的小箭头
        if (isExpanded) { //展开
            // A 180-degree rotation flips the arrow while the group is open.
            parentHolder.img_right.setRotation(180f);
        } else { //关闭
            parentHolder.img_right.setRotation(0f);
        }
        return groupView;
    }

    /**
     * 列表的子布局
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View childView = LayoutInflater.from(context).inflate(R.layout.item_junk_content, null);
        ChildrenHolder childrenHolder = new ChildrenHolder();
        childrenHolder.tvChild = childView.findViewById(R.id.tv_cache_title);
        childrenHolder.tvSize = childView.findViewById(R.id.tv_size);
        childrenHolder.imgIcon = childView.findViewById(R.id.iv_image);
        childrenHolder.cbSelect = childView.findViewById(R.id.iv_scanner_status);

        //获取 根据列表索引 得到当前的子项内容对象 ChildrenData
        DataEntity.ChildrenData children = dataEntity.get(groupPosition).getChildrenDataList().get(childPosition);
        childrenHolder.tvChild.setText(children.getSubContent());
        childrenHolder.tvSize.setText(Formatter.formatFileSize(context, children.getSize()));
        childrenHolder.imgIcon.setImageDrawable(children.getAppIcon());
        // The state is set before the listener is attached, so binding a fresh row does not run
        // the handler.
        childrenHolder.cbSelect.setChecked(children.isSelect());

        //CheckBox的点击事件的回调
        childrenHolder.cbSelect.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            //先把当前子项的选中状态设置为isChecked
            children.setSelect(isChecked);
            // A single unchecked child is enough to clear the group flag.
            if (!isChecked) { //子项被取消选中，列表项也取消选中
                dataEntity.get(groupPosition).setSelect(false);
            } else {
                // Example: children [true, true, false]. Checking the third child makes all three
                // true, so the group becomes selected. If another child were still false, the
                // group would stay unselected.
                boolean isSelect = true;
                //判断子项是不是全部被选中了
                for (DataEntity.ChildrenData data : dataEntity.get(groupPosition).getChildrenDataList()) {
                    if (!data.isSelect()) isSelect = false;
                }
                dataEntity.get(groupPosition).setSelect(isSelect);
            }
            getSelectSize(true);
            // Redraws the group row so its checkbox matches the flag just written.
            notifyDataSetChanged();

        });

        return childView;
    }

    /**
     * Swaps in the new list by reference. Later checkbox changes write to the new list, not the
     * old one.
     */
    public void refreshData(List<DataEntity> groups) {
        dataEntity = groups;
        notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Walks every child of every group and adds the sizes of the selected ones. For example,
     * selected children of 100 and 0 bytes give a size of 100. With notify false no callback is
     * made; every call in this class passes true.
     */
    private void getSelectSize(boolean notify) {
        long size = 0;

        List<MFile> files = new ArrayList<>();
        for (DataEntity data : dataEntity) {
            for (DataEntity.ChildrenData childData : data.getChildrenDataList()) {
                if (childData.isSelect()) {
                    size += childData.getSize();
                    // A child can contribute a single file, a file list, or both.
                    if (childData.getFile() != null)
                        files.add(childData.getFile());

                    // The file list is added only when the child's size is above zero, so a
                    // selected child of 0 bytes adds its single file but not its list.
                    if (childData.getFiles() != null && childData.getSize() > 0)
                        files.addAll(childData.getFiles());
                }
            }
        }
        if (notify && onCheckListener != null) {
            onCheckListener.checkChange(size, files);

        }
    }


    /**
     * Caches the views of one group row.
     */
    class ParentHolder {
        RelativeLayout cbParent;
        TextView tvParent;
        TextView tvSize;
        ImageView img_right;
        CheckBox cbSelect;
    }

    class ChildrenHolder {
        TextView tvChild;
        TextView tvSize;
        ImageView imgIcon;
        CheckBox cbSelect;
    }

}
