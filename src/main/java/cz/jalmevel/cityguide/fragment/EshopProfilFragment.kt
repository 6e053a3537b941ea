/*
 * Builds the e-shop profile screen as a list of dynamic widgets, rebuilt from scratch on each
 * showData call. A stored NIA JWT token decides the branch. Without it, the screen shows a prompt
 * and a login button that opens the registration dialog. With it, the screen shows one row per
 * available user field and a logout button; confirming logout clears the token and rebuilds. A
 * test-only section is added when the service base URL points at a demo host.
 */
package cz.jalmevel.cityguide.fragment

import android.view.Gravity
import android.view.ViewGroup

import cz.jalmevel.cityguide.R
import cz.jalmevel.cityguide.c
import cz.jalmevel.cityguide.utils.NiaPrefs
import cz.jalmevel.cityguide.widget.W
import cz.jalmevel.et_kutils.EtColorRes
import cz.jalmevel.et_kutils.FormatterUtils
import cz.jalmevel.et_kutils.dp
import cz.jalmevel.et_kutils.getETColor
import cz.jalmevel.et_kutils.showYesNoDialog
import cz.jalmevel.et_kutils.toDate
import cz.jalmevel.et_kutils.toString
import cz.jalmevel.et_kutils.widgetBase.MyDynamicWidgetListModel
import cz.jalmevel.et_kutils.widgetBase.widgets.RoundedButtonWidget

/**
 * Passes false so the base class doesn't wrap these widgets in cards.
 */
class EshopProfilFragment : BaseDynamicWidgetFragmentV2(shouldWrapWidgetsWithCard = false) {

    override var sectionTitle = "Eshop - profil"


    override fun showData() {
        // The base class's showData runs first; the widget list is replaced only at the end.
        super.showData()

        val models = MyDynamicWidgetListModel()

        // A null token counts as logged out; any stored token counts as logged in, with no expiry
        // check here.
        if (NiaPrefs.niaJWTTokenRes == null) {

            models .add(W.baseTextWidget("Pro přehled položek/poplatků je potřeba přihlášení přes narodní identitu občana.")
                .also {
                    it.paddingTopPx = 32 .dp
                    it.gravity = Gravity.CENTER
                })

            models .add(RoundedButtonWidget()
                .also {
                    it.fillColor = context?.getETColor(R.color.colorPrimary)
                    it.textColorRes = R.color.white
                    it.heightPx = 50 .dp
                    it.widthPx = ViewGroup.LayoutParams.MATCH_PARENT
                    it.roundRadiusPx = 30f.dp
                    it.paddingBottomPx = 24.dp

                    it.text = "Přihlásit"
                    it.setOnClickListener {
                        // The dialog is tied to this fragment's childFragmentManager, so it lives
                        // as long as this fragment.
                        EshopRegistrationFragment.showDialog(childFragmentManager)
                    }
                })

        }
        else
        {
            // The token is read again here because it is a mutable preference that smart casts
            // can't track, so each field below is safe-called.
            val tokenRes = NiaPrefs.niaJWTTokenRes

            // Each user field is optional, so a missing name, email, birth date or address skips
            // its row entirely instead of showing a blank one.
            tokenRes?.user?.name?.let { name ->
                models.add(W.basicButtonWidget().also {
                    it.iconUrl = "assets://obcanka"
                    it.tintColor = EtColorRes(R.color.colorPrimary)
                    it.hideArrow = true

                    it.textColor = EtColorRes(R.color.black)
                    it.title = name
                })
            }

            tokenRes?.user?.email?.let { email ->
                models.add(W.basicButtonWidget().also {
                    it.iconUrl = "assets://obalka"
                    it.tintColor = EtColorRes(R.color.colorPrimary)
                    it.hideArrow = true

                    it.textColor = EtColorRes(R.color.black)
                    it.title = email
                })
            }

            tokenRes?.user?.dateOfBirth?.let { dateOfBirth ->
                models.add(W.basicButtonWidget().also {
                    it.iconUrl = "assets://kalendar"
                    it.tintColor = EtColorRes(R.color.colorPrimary)
                    it.hideArrow = true

                    it.textColor = EtColorRes(R.color.black)
                    // The stored date is parsed with the e-shop format and re-rendered in the
                    // display format; if parsing fails, the title is an empty string.
                    it.title = dateOfBirth.toDate(FormatterUtils.FMT_YYYY_MM_DD_ESHOP)?.toString(FormatterUtils.FMT_D_M_YYYY_NO_SPACE).orEmpty()
                })
            }

            tokenRes?.user?.address?.let { address ->
                models.add(W.basicButtonWidget().also {
                    it.iconUrl = "assets://mesto"
                    it.tintColor = EtColorRes(R.color.colorPrimary)
                    it.hideArrow = true

                    it.textColor = EtColorRes(R.color.black)
                    // Two-line title: street and house designator, then post name and postcode
                    // after the newline.
                    it.title ="${address.thoroughfare} ${address.locatorDesignator} \n${address.postName}, ${address.post_code}"
                })
            }


            models .add(RoundedButtonWidget()
                .also {
                    it.fillColor = context?.getETColor(R.color.colorPrimary)
                    it.textColorRes = R.color.white
                    it.heightPx = 50 .dp
                    it.widthPx = ViewGroup.LayoutParams.MATCH_PARENT
                    it.roundRadiusPx = 30f.dp
                    it.paddingBottomPx = 24.dp

                    it.text = "Odhlásit"
                    it.setOnClickListener {

                        // On yes, clearing the token and calling showData again rebuilds the list
                        // into the logged-out branch.
                        context ?.showYesNoDialog("Odhlášení", "Opravdu se chcete odhlásit?"){ _, _ ->
                            NiaPrefs.niaJWTTokenRes = null
                            showData()
                        }
                    }
                })

            // pro testovaci ucely
            if (c.niaServiceProviderBaseUrl.contains("demo.town-portal.example")) with(models) {
                W.separatorWidget()
                    .also { it.color = R.color.grayDelimiter }
                    .let(this::add)

                add(RoundedButtonWidget()
                    .also {
                        it.fillColor          = context?.getETColor(R.color.white)
                        it.textColorRes       = R.color .grayDelimiter

                        it.heightPx           = 50 .dp
                        it.widthPx            = ViewGroup.LayoutParams.MATCH_PARENT

                        it.roundRadiusPx      = 30f.dp

                        it.strokeColorRes     = R.color .grayDelimiter
                        it.strokeWidthPx      = 1.dp
                        it.paddingTopPx       = 24.dp
                        it.paddingBottomPx    = 24.dp

                        it.text = "Smazat platby"
                        it.setOnClickListener {

                            context?.showYesNoDialog(
                                "Smazat platby",
                                "Opravdu se chcete smazat veškeré platby pro testovací účely?"
                            ) { _, _ ->
                                showData()
                            }
                        }
                    })
            }
        }

        // Pushes the freshly built list to the adapter; if the adapter is null, nothing is shown
        // and the list is dropped.
        w.adapter?.updateData(models)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
