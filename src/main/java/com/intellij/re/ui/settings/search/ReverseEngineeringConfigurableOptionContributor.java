/*
 * Feeds the IDE settings search with words that lead to the reverse engineering settings page:
 * captions of the main database types plus the labels of that page's options, each registered
 * against the page's ID and display name.
 */
package com.intellij.re.ui.settings.search;

import com.intellij.ide.ui.search.SearchableOptionContributor;
import com.intellij.ide.ui.search.SearchableOptionProcessor;
import com.intellij.jpa.jpb.model.core.model.dbtype.DbType;
import com.intellij.jpa.jpb.model.core.msg.JpaModelBundle;
import com.intellij.re.msg.ReBundle;
import com.intellij.re.ui.settings.ReverseEngineeringConfigurable;
import com.intellij.util.containers.ContainerUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

final class ReverseEngineeringConfigurableOptionContributor extends SearchableOptionContributor {
  @Override
  public void processOptions(@NotNull SearchableOptionProcessor processor) {
    // Database type captions come first, and the ArrayList wrapper gives a list the next step can
    // append to.
    List<String> options =
      new ArrayList<>(ContainerUtil.map(DbType.getUniqueMainTypes(), DbType::getCaption));
    // Labels are looked up from the message bundles each time options are processed.
    options.addAll(List.of(
      ReBundle.message("SettingsPage.useLazy"),
      ReBundle.message("SettingsPage.useValidationAnnotation"),
      ReBundle.message("SettingsPage.unpluralizeTableName"),
      ReBundle.message("naming.rules"),
      ReBundle.message("prefixes.to.skip.in.table.name"),
      ReBundle.message("prefixes.to.skip.in.column.name"),
      ReBundle.message("reserved.keyword.field.suffix"),
      JpaModelBundle.message("mapping.types")));
    for (String option : options) {
      // Each term serves as both the searched text and the hit, with a null path.
      processor.addOptions(
        option, null, option,
        ReverseEngineeringConfigurable.ID, ReverseEngineeringConfigurable.Companion.getDISPLAY_NAME(), false
      );
    }
  }
}
