/*
 * Shows the user's bound bank cards and drives the dialogs for managing the depository card. Each
 * resume asks the presenter for the card list. showBankCardList stores it, and refreshBankCardList
 * puts the type "1" card in its own block and the rest in a RecyclerView whose rows open a
 * change-card dialog. showAccountStatus opens a more-actions sheet, and each option goes through
 * performAction, which first requires entrust authorization and a changed trade password. The
 * auto-repayment dialog collects four middle card digits and a six-digit code, and presenter
 * callbacks fill shared fields such as signType and signApply that its submit button reads.
 */
package com.callazo.wanka.ui.activity

import android.app.Dialog
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.callazo.wanka.R
import com.callazo.wanka.adapter.OrganizationBankAdapter
import com.callazo.wanka.base.BaseViewActivity
import com.callazo.wanka.databinding.ActivityDepositBankCardBinding
import com.callazo.wanka.databinding.DialogAuthorizationBinding
import com.callazo.wanka.databinding.DialogAutoRepaymentBinding
import com.callazo.wanka.databinding.DialogChangeDealPwdBinding
import com.callazo.wanka.databinding.DialogDepositCardBinding
import com.callazo.wanka.databinding.DialogOrganizationCardBinding
import com.callazo.wanka.h5.jsbridge.utils.WebViewRouter
import com.callazo.wanka.manager.DialogManager
import com.callazo.wanka.model.bean.AccountStatusBean
import com.callazo.wanka.model.bean.BindcardBean
import com.callazo.wanka.model.bean.SignApplyBean
import com.callazo.wanka.network.url.WankaWxUrls
import com.callazo.wanka.presenter.bankcardlist.DepositBankCardContract
import com.callazo.wanka.presenter.bankcardlist.DepositBankCardPresenterImpl
import com.callazo.wanka.ui.widget.TimeCount
import com.callazo.wanka.ui.widget.tab.CardNoInputView
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.GlideUtils
import com.callazo.wanka.utils.SensorUtils
import com.callazo.wanka.utils.ToastUtils

/**
 * 存管银行卡页面
 */
class DepositBankCardActivity : BaseViewActivity<ActivityDepositBankCardBinding>(), DepositBankCardContract.View {

    /**
     * Assigned in initParams; being lateinit, any use before that throws.
     */
    private lateinit var presenter: DepositBankCardPresenterImpl
    private lateinit var mDialogManager: DialogManager
    /**
     * Views of the most recent auto-repayment dialog. showAutoRepaymentDialog re-points them each
     * time it runs, so showNotice and updateDredgeButton act only on the latest dialog.
     */
    private var cardNoInput: CardNoInputView? = null
    private var verifyCodeInput: EditText? = null
    private var verifyCodeButton: TextView? = null
    private var timeCount: TimeCount? = null
    private var dredgeButton: TextView? = null
    private var backReasonView: TextView? = null
    private var reservedPhoneView: TextView? = null

    /**
     * Holds whichever of the more-actions sheet or the change-card dialog was shown last;
     * performAction dismisses it before opening the next step.
     */
    private var currentDialog: Dialog? = null
    /**
     * The full list from the last showBankCardList call. getCardNameByType searches it, and
     * refreshBankCardList splits it into the type "1" card and the rest.
     */
    private var bankCards: List<BindcardBean.DataBean> = arrayListOf()
    private val otherBankCards: MutableList<BindcardBean.DataBean> = arrayListOf()
    /**
     * The card whose type is "1". The auto-repayment flow, the phone change and unbinding all
     * dereference it with !!, so they rely on the loaded list having held such a card.
     */
    private var p2pCard: BindcardBean.DataBean? = null

    private var autoRepaymentDialog: Dialog? = null
    private var authorizationDialog: Dialog? = null
    private var dealPwdDialog: Dialog? = null
    /**
     * Card number pieces around the four digits the user types. For "6222021234567890" the prefix
     * is "62220212" and the suffix "7890", so the prefix, the typed "3456" and the suffix rebuild
     * all 16 digits.
     */
    private var cardNoPrefix: String? = null
    private var cardNoSuffix: String? = null
    private var signApply: SignApplyBean.DataBean? = null
    /**
     * Recomputed by updateDredgeButton on every edit and reset to false whenever a new
     * auto-repayment dialog opens.
     */
    private var cardNoValid: Boolean = false
    private var verifyCodeValid: Boolean = false
    /**
     * Mirrors the flag passed to showErrorMessage; when true, the more-actions sheet hides its
     * auto-repayment row.
     */
    private var autoRepaymentOpened: Boolean = false
    /**
     * Set by showMessage. The dredge click uses it to pick between confirming the signing protocol
     * ("0") and rebinding the card ("1" or "2"); any other value makes the click do nothing.
     */
    private var signType: String? = null
    /**
     * Set by showAccountStatus just before the more-actions sheet opens; performAction reads it
     * with !!.
     */
    private var accountStatus: AccountStatusBean.DataBean? = null
    /**
     * Remembered from the tapped row so the change-card dialog can block a card whose status is
     * "9".
     */
    private var selectedTypeCode: String? = null
    private var selectedCardStatus: String? = null

    // 常量
    private val entrustOnValue = "1" // 委托授权已开通
    private val pwdUnsetValue = "0" // 交易密码仍为初始密码

    // 操作类型
    private val actionAutoRepayment = 1
    private val actionChangePhone = 2
    private val actionChangeBank = 3
    private val actionRelieveCard = 4

    // 更换存管银行
    private fun showChangeCardDialog(typeCode: String) {
        val dialog = Dialog(this, R.style.DepositCardDialog)
        val binding = DialogOrganizationCardBinding.inflate(dialog.layoutInflater)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.window?.setContentView(binding.root)
        dialog.setCancelable(false)
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        binding.tvChangeCard.setOnClickListener {
            // The card name and fund label feed only the analytics event; an unknown type code
            // gives an empty label.
            val cardName = getCardNameByType(typeCode)
            val typeName = when (typeCode) {
                "2" -> "中原资金"
                "3" -> "苏宁资金"
                "4" -> "随行付资金"
                else -> ""
            }
            SensorUtils.trackWithProperties(
                this, "personMoreChoice",
                arrayOf("d_moreChoice", "更换其他银行"),
                arrayOf("d_moreSource", typeName),
                arrayOf("d_moreName", cardName)
            )

            // Status "9" blocks the switch with a progress toast; any other status opens the web
            // page. For example, typeCode "3" yields the query type=3&rtSource=bankCard. The
            // dialog is dismissed in both cases.
            if ("9" == selectedCardStatus) {
                ToastUtils.showToast(resources.getString(R.string.change_card_progress))
            } else {
                openBankTypePage("$typeCode&rtSource=bankCard")
            }
            dialog.dismiss()
        }
        currentDialog = dialog
        mDialogManager.show(currentDialog, 1)
    }

    // 自动还款弹窗
    private fun showAutoRepaymentDialog() {
        val dialog = Dialog(this, R.style.DepositCardDialog)
        val binding = DialogAutoRepaymentBinding.inflate(dialog.layoutInflater)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.window?.setContentView(binding.root)
        dialog.setCancelable(false)
        binding.tvWithholdDredge.setOnClickListener {
            SensorUtils.trackWithProperties(
                this, "personAutoRepayment",
                arrayOf("p_auto_check", "暂不开启")
            )
            dialog.dismiss()
        }
        // A null or empty number is skipped, which leaves prefix and suffix at their previous
        // values. The prefix drops the last eight characters and the suffix keeps the last four,
        // so the four in between are the ones the user must type.
        if (p2pCard?.cardNo != null && !p2pCard!!.cardNo.isEmpty()) {
            cardNoPrefix = p2pCard!!.cardNo.substring(0, p2pCard!!.cardNo.length - 8)
            binding.tvCardNoPrefix.text = cardNoPrefix
            cardNoSuffix = p2pCard!!.cardNo.substring(p2pCard!!.cardNo.length - 4)
            binding.tvCardNoSuffix.text = cardNoSuffix
        }
        reservedPhoneView = binding.tvReservedPhone
        cardNoInput = binding.cardNoInput
        verifyCodeInput = binding.etVerifyCode
        backReasonView = binding.tvBackReason
        dredgeButton = binding.tvImmediatelyDredge
        verifyCodeButton = binding.tvVerifyCode
        cardNoValid = false
        verifyCodeValid = false
        // Uses p2pCard with !!, so this dialog may only open once a type "1" card has been loaded.
        reservedPhoneView?.text = maskPhone(p2pCard!!.cardPhone)

        binding.tvEntrustAgreement.setOnClickListener {
            WebViewRouter.startWebViewActivity(this, WankaWxUrls.agreementPageUrl, true)
        }
        binding.tvImmediatelyDredge.isClickable = false
        binding.tvImmediatelyDredge.setOnClickListener {
            SensorUtils.trackWithProperties(
                this, "personAutoRepayment",
                arrayOf("p_auto_check", "立即开启")
            )
            // The analytics event is sent on every tap, but nothing is submitted unless both
            // inputs passed the length checks in updateDredgeButton.
            if (!cardNoValid || !verifyCodeValid) return@setOnClickListener
            when (signType) {
                "0" -> run {
                    // Without a stored sign application there is no signFlow to confirm, so the
                    // error text is shown in place of the reserved phone line.
                    if (signApply == null) {
                        binding.tvReservedPhone.visibility = View.GONE
                        binding.tvBackReason.text = resources.getString(R.string.error_verify_code)
                        binding.tvBackReason.setTextColor(resources.getColor(R.color.houyan))
                        return@setOnClickListener
                    }
                    presenter.confirmSigningProtocol(signApply!!.signFlow, binding.etVerifyCode.text.toString())
                }

                "1", "2" -> run {
                    // Rebuilds the full number from the stored prefix, the four typed digits and
                    // the suffix.
                    val cardId = cardNoPrefix + binding.cardNoInput.text + cardNoSuffix
                    presenter.changeBindCard(cardId, p2pCard!!.cardPhone)
                }

                else -> {}
            }
        }

        // Requesting a code needs the full card number, so the request is refused until four
        // digits are typed; focus then moves to the code field.
        binding.tvVerifyCode.setOnClickListener {
            if (!cardNoValid) {
                ToastUtils.showToast("请补全卡号")
                return@setOnClickListener
            }
            val cardId = cardNoPrefix + binding.cardNoInput.text + cardNoSuffix
            presenter.querySigningStatus(cardId, p2pCard!!.cardPhone)
            binding.etVerifyCode.requestFocus()
        }

        // Both inputs re-run the same validation on every change.
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateDredgeButton()
            }

            override fun afterTextChanged(s: Editable) {}
        }
        binding.etVerifyCode.addTextChangedListener(textWatcher)
        binding.cardNoInput.setOnChangeTextListener { updateDredgeButton() }
        autoRepaymentDialog = dialog
        mDialogManager.show(autoRepaymentDialog, 1)
    }

    // 修改交易密码
    private fun showChangeDealPwdDialog() {
        val dialog = Dialog(this, R.style.DepositCardDialog)
        val binding = DialogChangeDealPwdBinding.inflate(dialog.layoutInflater)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.window?.setContentView(binding.root)
        dialog.setCancelable(false)

        // 使用 fromHtml 渲染文案中的 <font> 标签
        binding.tvAccountRiskDesc.text =
            Html.fromHtml("为保证您的资金安全，请修改存管账户交易密码，<font color=\"#151515\">初始密码是您的身份证后6位，字母以0代替</font>")

        binding.tvCancle.setOnClickListener {
            dialog.dismiss()
        }

        // 点击修改
        binding.tvChangeDealPwd.setOnClickListener {
            dialog.dismiss()
            presenter.modifyDepositPassword()
        }

        dealPwdDialog = dialog
        mDialogManager.show(dealPwdDialog, 1)
    }

    /**
     * Appends the type to the bank-card web URL as its query; for example, "9F&rtSource=bankCard"
     * becomes ?type=9F&rtSource=bankCard.
     */
    private fun openBankTypePage(type: String) {
        WebViewRouter.startWebViewActivity(
            this,
            WankaWxUrls.loanBankCardUrl + "?type=" + type, false
        )
    }

    /**
     * Returns the name of the first card with that type, or an empty string when none matches.
     */
    private fun getCardNameByType(type: String): String {
        val dataBean = bankCards.firstOrNull { it.type == type }
        return dataBean?.cardName ?: ""
    }

    /**
     * Shows only the last four characters, so "6222021234567890" becomes "**** **** **** 7890"; an
     * empty number gets a fixed placeholder ending instead.
     */
    private fun maskCardNo(cardNo: String): String {
        if ("" == cardNo || cardNo.isEmpty()) {
            return "**** **** **** 6666"
        }
        return "**** **** **** " + cardNo.substring(cardNo.length - 4)
    }

    /**
     * Keeps the first three and the last four characters, so "13812345678" becomes "138****5678";
     * an empty string gives just "****".
     */
    private fun maskPhone(phone: String): String {
        if (phone.isEmpty()) {
            return "****"
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length - 4)
    }

    private fun refreshBankCardList() {
        if (otherBankCards.isNotEmpty()) {
            otherBankCards.clear()
        }
        // Hidden first so the block only shows when the loop finds a type "1" card; if several
        // exist, the last one wins.
        binding.rlP2p.visibility = View.GONE

        for (i in bankCards.indices) {
            if ("1" == bankCards[i].type) {
                p2pCard = bankCards[i]
                binding.rlP2p.visibility = View.VISIBLE
                GlideUtils.loadImageWithPlaceholder(
                    this,
                    bankCards[i].cardUrl,
                    R.drawable.public_bank_bg,
                    binding.imgP2p
                )
                binding.tvP2pStatus.text = bankCards[i].statusMsg
                binding.tvP2pCardNo.text = maskCardNo(bankCards[i].cardNo)

                // Status "9" hides the more-actions entry and skips the auto-repayment query;
                // other statuses ask the presenter for the auto-repayment state.
                if ("9" == bankCards[i].cardStatus) {
                    binding.tvP2p.visibility = View.GONE
                } else {
                    presenter.fetchAutoRepayment()
                }
            } else {
                otherBankCards.add(bankCards[i])
            }
        }

        // With nothing else to show, the attached adapter is only notified rather than replaced.
        if (otherBankCards.isEmpty()) {
            binding.rvList.adapter?.notifyDataSetChanged()
            return
        }

        // A new adapter is created on every refresh. Only taps on a row's action view open the
        // change-card dialog, using that row's typeCode.
        val adapter = OrganizationBankAdapter(this, otherBankCards)
        adapter.setOnItemClickListener(object : OrganizationBankAdapter.OnItemClickListener {
            override fun onItemClick(
                view: View,
                viewName: OrganizationBankAdapter.ViewName,
                position: Int
            ) {
                if (viewName == OrganizationBankAdapter.ViewName.BANK_CARD_ACTION) {
                    selectedTypeCode = otherBankCards[position].typeCode
                    selectedCardStatus = otherBankCards[position].cardStatus
                    showChangeCardDialog(selectedTypeCode ?: "")
                }
            }
        })
        binding.rvList.adapter = adapter
    }

    // 委托授权弹窗
    private fun showAuthorizationDialog() {
        val dialog = Dialog(this, R.style.DepositCardDialog)
        val binding = DialogAuthorizationBinding.inflate(dialog.layoutInflater)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.window?.setContentView(binding.root)
        dialog.setCancelable(false)
        binding.authorCancle.setOnClickListener {
            dialog.dismiss()
        }
        binding.authorOpen.setOnClickListener {
            dialog.dismiss()
            presenter.openAuthorization()
        }
        authorizationDialog = dialog
        mDialogManager.show(authorizationDialog, 1)
    }

    // 存管银行卡更多操作弹窗
    private fun showDepositCardDialog() {
        val dialog = Dialog(this, R.style.DepositCardDialog)
        val binding = DialogDepositCardBinding.inflate(dialog.layoutInflater)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.window?.setContentView(binding.root)
        dialog.setCancelable(false)
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        binding.tvChangePhone.setOnClickListener {
            val cardName = getCardNameByType("1")
            SensorUtils.trackWithProperties(
                this, "personMoreChoice",
                arrayOf("d_moreChoice", "变更存管银行预留手机号"),
                arrayOf("d_moreSource", "P2P"), arrayOf("d_moreName", cardName)
            )
            performAction(actionChangePhone)
        }
        binding.tvChangeCard.setOnClickListener {
            val cardName = getCardNameByType("1")
            SensorUtils.trackWithProperties(
                this, "personMoreChoice",
                arrayOf("d_moreChoice", "更换其他银行"),
                arrayOf("d_moreSource", "P2P"), arrayOf("d_moreName", cardName)
            )
            performAction(actionChangeBank)
        }
        binding.tvDredgeAutoRepayment.setOnClickListener {
            val cardName = getCardNameByType("1")
            SensorUtils.trackWithProperties(
                this, "personMoreChoice",
                arrayOf("d_moreChoice", "开通自动还款"),
                arrayOf("d_moreSource", "P2P"), arrayOf("d_moreName", cardName)
            )
            performAction(actionAutoRepayment)
        }
        binding.tvRelieveCard.setOnClickListener {
            val cardName = getCardNameByType("1")
            SensorUtils.trackWithProperties(
                this, "personMoreChoice",
                arrayOf("d_moreChoice", "解除绑定银行卡"),
                arrayOf("d_moreSource", "P2P"), arrayOf("d_moreName", cardName)
            )
            performAction(actionRelieveCard)
        }

        // With auto repayment already on, its row and the separator are removed.
        if (autoRepaymentOpened) {
            binding.tvDredgeAutoRepayment.visibility = View.GONE
            binding.viewLine.visibility = View.GONE
        }
        currentDialog = dialog
        mDialogManager.show(currentDialog, 1)
    }

    /**
     * The card digits count as valid at exactly four characters and the code at exactly six, for
     * example "3456" and "123456". The button is made clickable and recoloured only when both
     * pass. Both inputs are read with !!, so this only works after the auto-repayment dialog has
     * opened.
     */
    private fun updateDredgeButton() {
        val cardNo = cardNoInput!!.text.trim()
        val verifyCode = verifyCodeInput!!.text.toString().trim()
        cardNoValid = !TextUtils.isEmpty(cardNo) && cardNo.length == 4
        verifyCodeValid = !TextUtils.isEmpty(verifyCode) && verifyCode.length == 6
        if (cardNoValid && verifyCodeValid) {
            dredgeButton?.isClickable = true
            dredgeButton?.setTextColor(resources.getColor(R.color.houyan))
        } else {
            dredgeButton?.isClickable = false
            dredgeButton?.setTextColor(resources.getColor(R.color.text_hint_color))
        }
    }

    /**
     * The gates run in order. Without entrust value "1" the authorization dialog shows; otherwise,
     * with pwdStatus "0", the password dialog shows. Only after both checks does the requested
     * action run, so an account lacking authorization never reaches the password check.
     */
    private fun performAction(action: Int) {
        currentDialog?.dismiss()

        if (entrustOnValue != accountStatus!!.entrust) {
            showAuthorizationDialog()
        } else if (pwdUnsetValue == accountStatus!!.pwdStatus) {
            showChangeDealPwdDialog()
        } else {
            if (action == actionAutoRepayment) {
                showAutoRepaymentDialog()
            } else if (action == actionChangePhone) {
                presenter.changeBindCardPhone(p2pCard!!.cardNo)
            } else if (action == actionChangeBank) {
                // Changing the P2P bank opens the bank-type page with the fixed type "9F".
                openBankTypePage("9F&rtSource=bankCard")
            } else if (action == actionRelieveCard) {
                presenter.cancelBindCard(p2pCard!!.cardNo)
            }
        }
    }

    /**
     * Receives the auto-repayment flag: "1" shows the repayment label and marks it opened, and
     * anything else hides it.
     */
    override fun showErrorMessage(automaticRepayment: String) {
        if (automaticRepayment == "1") {
            binding.tvP2pRepayment.visibility = View.VISIBLE
            autoRepaymentOpened = true
        } else {
            binding.tvP2pRepayment.visibility = View.GONE
            autoRepaymentOpened = false
        }
    }

    override fun showContractUrl(url: String) {
        WebViewRouter.startWebViewActivity(this, url)
    }

    /**
     * Status "0" shows the failure reason; any other status starts a TimeCount on the verify-code
     * button. The data is kept either way, so the dredge click finds a non-null signApply even
     * after a failed apply.
     */
    override fun showSignApply(data: SignApplyBean.DataBean) {
        signApply = data
        if ("0" == data.signApplyStatus) {
            ToastUtils.showToast(data.failReason)
        } else {
            timeCount = TimeCount(TimeCount.totalMillis, TimeCount.intervalMillis, verifyCodeButton, 1)
            timeCount?.start()
        }
    }

    override fun showBankCardList(data: List<BindcardBean.DataBean>) {
        bankCards = data
        refreshBankCardList()
    }

    /**
     * Each account-status response opens a fresh more-actions sheet.
     */
    override fun showAccountStatus(data: AccountStatusBean.DataBean) {
        accountStatus = data
        showDepositCardDialog()
    }

    override fun getTag(): String = TAG

    override fun showMessage(status: String) {
        signType = status
    }

    override fun getLayoutId(): Int = R.layout.activity_deposit_bank_card

    /**
     * Sets up the top bar, creates the presenter and dialog manager, and gives the list a vertical
     * layout.
     */
    override fun initParams() {
        CommonUtils.setupTopBar(this, true, null, "", null, true, false, true, R.drawable.houtou_icon, getString(R.string.deposit_bank_card), "", null, false, 0)
        presenter = DepositBankCardPresenterImpl(this)
        mDialogManager = DialogManager()
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvList.layoutManager = layoutManager
    }

    /**
     * Starts the same verify-code TimeCount as a successful sign apply.
     */
    override fun hideLoading() {
        timeCount = TimeCount(TimeCount.totalMillis, TimeCount.intervalMillis, verifyCodeButton, 1)
        timeCount?.start()
    }

    /**
     * Closes the auto-repayment dialog if one was created, shows a success toast and reloads the
     * cards.
     */
    override fun showLoading() {
        if (autoRepaymentDialog != null) {
            autoRepaymentDialog?.dismiss()
        }
        ToastUtils.showToastCentered("开通成功")
        presenter.selectBindCards()
    }

    /**
     * Reloading on each resume refreshes the list after returning from the web pages opened here.
     */
    override fun onResume() {
        super.onResume()
        presenter.selectBindCards()
    }

    override fun getActivity(): DepositBankCardActivity = this

    /**
     * Any status other than "1" replaces the reserved phone line with the status text as the
     * reason; "1" proceeds to rebind with the rebuilt card number.
     */
    override fun showNotice(status: String) {
        if ("1" != status) {
            reservedPhoneView?.visibility = View.GONE
            backReasonView?.text = status
            backReasonView?.setTextColor(resources.getColor(R.color.houyan))
        } else {
            val cardId = cardNoPrefix + cardNoInput?.text + cardNoSuffix
            presenter.changeBindCard(cardId, p2pCard!!.cardPhone)
        }
    }

    /**
     * Tapping the P2P more entry logs the event and asks the presenter for the depository status.
     */
    override fun setListener() {
        binding.tvP2p.setOnClickListener {
            val cardName = getCardNameByType("1")
            SensorUtils.trackWithProperties(
                this, "personCardMore",
                arrayOf("d_moreCheck", "是"),
                arrayOf("d_moreSource", "P2P"), arrayOf("d_moreName", cardName)
            )
            presenter.fetchDepositoryStatus()
        }
    }

    override fun getViewBinding(): ActivityDepositBankCardBinding {
        return ActivityDepositBankCardBinding.inflate(layoutInflater)
    }
}
