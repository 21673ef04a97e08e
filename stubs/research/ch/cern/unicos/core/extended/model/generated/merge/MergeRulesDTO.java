// Stand-in for the host application's class of the same name: a JAXB root element holding a list
// of rules.
package research.ch.cern.unicos.core.extended.model.generated.merge;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "mergeRules")
@XmlAccessorType(XmlAccessType.FIELD)
public class MergeRulesDTO {

    @XmlElement(name = "rule")
    private final List<String> rules = new ArrayList<>();

    public List<String> getRules() {
        return rules;
    }
}
