package com.cynetra.credito.cash.rapido.holapresto.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.cynetra.credito.cash.rapido.holapresto.R
import listener.RadioSelectListener
import com.jalmezo.mexico.AttributeIds

/**
 * 单选按钮（双选样式）
 *
 * 一个可重用的双选单选按钮视图：
 *  - 展示提示文本（带必选或可选标识）
 *  - 展示两个选项（yes / no）并处理其选中样式与缺省样式
 *  - 通过 `RadioSelectListener` 回调用户的选择
 *
 * 该类通过 XML 中定义的自定义属性进行初始化（参见 AttributeIds），
 * 并提供编程接口用于设置选择和查询当前选中位置。
 */
class SingleSelectView constructor(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    /** 允许外部监听单选选择变化的监听器 */
    private var listener: RadioSelectListener? = null

    /** 根布局，用于承载整个组件内容 */
    private var rootLayout: RelativeLayout? = null

    /** 上方提示文本（包含问答内容与必选标识） */
    private var hintText: TextView? = null

    /** 单选组，用于管理 yes/no 两个按钮的互斥选择 */
    private var radioGroup: RadioGroup? = null

    /** "是" 选项对应的 RadioButton（yes） */
    private var yesButton: RadioButton? = null

    /** "否" 选项对应的 RadioButton（no） */
    private var noButton: RadioButton? = null

    // 默认颜色/样式资源（延迟初始化）
    private val defaultColor: Int by lazy { resources.getColor(R.color.color_6F728A) }      // 默认文本颜色（未选中）
    private val markColor: Int by lazy { resources.getColor(R.color.color_FDAE3C) }        // 必选标识颜色
    private val yes: String by lazy { resources.getString(R.string.str_yes) }               // yes 按钮默认文本
    private val no: String by lazy { resources.getString(R.string.str_no_tip) }             // no 按钮默认文本
    private val requiredText: String by lazy { resources.getString(R.string.text_tips_mark) }    // 必选标识文本
    private val optionalText: String by lazy { resources.getString(R.string.str_optional) }      // 可选标识文本
    private val defaultBg: Drawable by lazy { resources.getDrawable(R.drawable.common_input_unfocus_bg) }   // 默认背景
    private val completeBg: Drawable by lazy { resources.getDrawable(R.drawable.common_single_select_focus_bg) } // 选中背景
    private val errorBg: Drawable by lazy { resources.getDrawable(R.drawable.common_input_error_bg) }       // 错误背景（备用）

    init {
        // 初始化视图与属性解析
        initView(context, attrs)
    }

    /**
     * 根据属性初始化视图内容与样式
     *
     * 解析以下自定义属性：
     *  - 索引 0: 提示文本内容
     *  - 索引 1: 是否标记为必选（决定追加的标识文本）
     *  - 索引 3 / 2: yes / no 两个按钮的显示文本（若为空则使用默认文本）
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        // 获取自定义属性
        var tipText: String? = null    // 提示文本内容（原始字符串）
        var requiredMarker = true      // 是否标记为必选
        var yesText: CharSequence = ""        // yes 按钮显示文本（可能为 CharSequence）
        var noText: CharSequence = ""        // no 按钮显示文本（可能为 CharSequence）

        // Attributes are read by position, so 0 to 3 must keep matching the order of
        // AttributeIds.SingleSelectView. Index 3 feeds yes and 2 feeds no.
        val typedArray = context.obtainStyledAttributes(attrs, AttributeIds.SingleSelectView)
        tipText = typedArray.getString(0)
        // A missing attribute defaults to required, so the required marker is shown unless the
        // layout sets it false.
        requiredMarker = typedArray.getBoolean(1, true)
        yesText = typedArray.getString(3) ?: ""
        noText = typedArray.getString(2) ?: ""
        typedArray.recycle()

        // 加载 XML 布局并将其添加到当前组件中
        val view =
            LayoutInflater.from(context).inflate(R.layout.public_single_select_view, this, true)

        // 绑定内部视图
        rootLayout = view.findViewById(R.id.rl_root_view)
        hintText = view.findViewById(R.id.tv_hint_text)
        radioGroup = view.findViewById(R.id.rg_group)
        yesButton = view.findViewById(R.id.rb_yes)
        noButton = view.findViewById(R.id.rb_no)

        // 设置监听器：更新选中样式并将选择事件传递给 SingleSelectView.listener
        radioGroup?.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == -1) return@setOnCheckedChangeListener
            if (checkedId == yesButton?.id) {                   // yes 被选中
                // Restyles the pair and then reports 0 for yes or 1 for no. Any other checked id
                // except -1, which a cleared group reports, is treated as no.
                selectIndex(0)
                listener?.onRadioSelected(0)
            } else {                                            // no 被选中（包括其它 id，做容错处理）
                selectIndex(1)
                listener?.onRadioSelected(1)
            }
        }

        // 设置初始选项文本
        yesButton?.text = yesText.ifEmpty { yes }
        // An empty or missing XML text falls back to the string resources, so the buttons are
        // never left blank.
        noButton?.text = noText.ifEmpty { no }

        // 根据 requiredMarker 选择标识文本（必选/可选）
        val markText: String = if (requiredMarker) requiredText else optionalText

        // 处理提示文本，在提示末尾追加标识并设置颜色
        val sb = SpannableStringBuilder(tipText)                 // 构建提示文本
        // The span covers only indices 0 to 2, which is exactly the two-character "Q:" prefix.
        if (tipText != null && tipText.startsWith("Q:")) {          // 若提示以 "Q:" 开头，使前缀着色并加粗
            sb.setSpan(ForegroundColorSpan(markColor), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            sb.setSpan(StyleSpan(Typeface.BOLD), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        // The leading space keeps the marker apart from the tip. For a required field, "Q: Age"
        // becomes "Q: Age" followed by a space and the required marker.
        val markSpan = SpannableString(" $markText")            // 标识文本，带前置空格
        markSpan.setSpan(
            ForegroundColorSpan(markColor),
            0,
            markSpan.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        sb.append(markSpan)                                     // 将标识追加到提示文本
        hintText?.text = sb                                     // 显示最终提示文本
    }

    /**
     * 编程方式设置选中位置（0 表示 yes，1 表示 no）
     * 会同时更新按钮的背景和文本颜色
     */
    fun selectIndex(index: Int) {
        if (index == 0) {
            // Checking a button inside the RadioGroup fires its change listener. A call from
            // outside therefore also reaches listener. Inside the listener the button is already
            // checked, so nothing fires again and there is no loop.
            yesButton?.isChecked = true
            yesButton?.background = completeBg
            // The unchecked colour here differs from the one clearSelection uses, so a cleared
            // pair does not look the same as an unselected side.
            yesButton?.setTextColor(resources.getColor(R.color.color_00263E))
            noButton?.background = defaultBg
            noButton?.setTextColor(resources.getColor(R.color.color_738d9b))
        } else {
            noButton?.isChecked = true
            noButton?.background = completeBg
            noButton?.setTextColor(resources.getColor(R.color.color_00263E))
            yesButton?.background = defaultBg
            yesButton?.setTextColor(resources.getColor(R.color.color_738d9b))
        }
    }

    /**
     * 清除当前选择，恢复默认样式
     */
    fun clearSelection() {
        // Both buttons are unchecked and set back to the default background, which gives the -1
        // state of currentPosition.
        radioGroup?.clearCheck()
        yesButton?.background = defaultBg
        noButton?.background = defaultBg
        yesButton?.setTextColor(resources.getColor(R.color.color_6F728A))
        noButton?.setTextColor(resources.getColor(R.color.color_6F728A))
    }

    /**
     * 获取当前选中位置：0 表示 yes，1 表示 no，-1 表示未选中
     */
    val currentPosition: Int
        get() = when {
            // Yes is tested first, so if both buttons were somehow checked, 0 is returned.
            yesButton != null && yesButton!!.isChecked -> 0
            noButton != null && noButton!!.isChecked -> 1
            else -> -1
        }

    /**
     * 注册单选按钮选择监听器
     */
    fun setRadioButtonSelectListener(listener: RadioSelectListener) {
        this.listener = listener
    }

}
